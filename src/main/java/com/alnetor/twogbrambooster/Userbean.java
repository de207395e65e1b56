package com.alnetor.twogbrambooster;

/**
 * One row of the other-apps list on the settings screen.
 */
public class Userbean {
	private String title, full_des;
	/**
	 * A drawable resource id, which the adapter passes to ImageView.setImageResource.
	 */
	private int img;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFull_des() {
		return full_des;
	}

	public void setFull_des(String full_des) {
		this.full_des = full_des;
	}

	public int getImg() {
		return img;
	}

	public void setImg(int img) {
		this.img = img;
	}
}
