/*
 * Holds static RAM figures that MainActivity records when it is created.
 */
package com.alnetor.twogbrambooster;

public class Constants {
	
	static int memoryTotal;
	static long preAvailMem;
}
