package cn.uc.gamesdk.info;

/** Stand-in for UC's SDK: feature switches handed to initSDK. */
public class FeatureSwitch {
	public FeatureSwitch(boolean first, boolean second) {
	}
}
