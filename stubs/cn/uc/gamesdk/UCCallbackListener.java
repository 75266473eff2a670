package cn.uc.gamesdk;

/** Stand-in for UC's SDK: the listener that each call answers. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
