package cn.uc.gamesdk;

/** Stand-in for UC's SDK: thrown where a null listener is given. */
public class UCCallbackListenerNullException extends Exception {
}
