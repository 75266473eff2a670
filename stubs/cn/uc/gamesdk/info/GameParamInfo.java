package cn.uc.gamesdk.info;

/** Stand-in for UC's SDK: the game's parameters for initSDK. */
public class GameParamInfo {
	private int cpId, gameId, serverId;

	public void setCpId(int cpId) { this.cpId = cpId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	/**
	 * Ignores the switch, unlike UC's class, which keeps it.
	 */
	public void setFeatureSwitch(FeatureSwitch featureSwitch) { }

	@Override
	public String toString() {
		return "cpId=" + cpId + " gameId=" + gameId + " serverId=" + serverId;
	}
}
