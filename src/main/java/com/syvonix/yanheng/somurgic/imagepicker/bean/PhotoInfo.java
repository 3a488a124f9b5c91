/*
 * Describes one image: its path, name, modification time, optional remote url, and an upload
 * status taken from the four constants. Two instances count as equal when their paths match
 * without regard to case.
 */
package com.syvonix.yanheng.somurgic.imagepicker.bean;

public class PhotoInfo {


	public static final int NO_UPLOAD = 0;      //没上传
	public static final int UPLOADING = 1;      //正在上传
	public static final int UPLOAD_SUCCESS = 2; //上传成功
	public static final int UPLOAD_ERROR = 3;   //上传失败

	public String name;// 图片的名字
	public String path;// 图片的路径
	public long time;// 图片修改时间
	public String url;
	/**
	 * A new instance starts at NO_UPLOAD.
	 */
	public int uploadStatus = NO_UPLOAD;

	public PhotoInfo(String path, String name, long time) {
		this.path = path;
		this.name = name;
		this.time = time;
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	@Override
	public String toString() {
		return "PhotoInfo{" +
				"name='" + name + '\'' +
				", path='" + path + '\'' +
				", time=" + time +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		try {
			PhotoInfo other = (PhotoInfo) o;
			// For example, "/a/B.jpg" equals "/A/b.jpg". An argument that is not a PhotoInfo falls
			// through to identity comparison.
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException ioe) {
			ioe.printStackTrace();
		}
		return super.equals(o);
	}
}
