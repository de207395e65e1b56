// Stand-in for the Google+ sign-in client, which the app only declares a field of.
package com.google.android.gms.plus;

/**
 * An empty class, without any of the real client's members.
 */
public class PlusClient {
}
