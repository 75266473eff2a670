package cn.uc.gamesdk.info;

/** Stand-in for UC's SDK: the pay callback's data. */
public class OrderInfo {
}
