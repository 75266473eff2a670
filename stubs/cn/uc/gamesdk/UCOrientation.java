package cn.uc.gamesdk;

/** Stand-in for UC's SDK. */
public enum UCOrientation {
	LANDSCAPE
}
