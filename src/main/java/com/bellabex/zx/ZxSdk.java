/*
 * Adapts the shared BaseSdk calls (init, login, pay, exit, user center) to the UC game SDK.
 * SDKInit stores the activity and instance in static fields, which the static helpers and
 * callbacks read, so it must run before anything else; until then most of them do nothing. A
 * successful login sets is_logined, shows the float button and reports the session id. After that,
 * SDKLogin opens the user center instead. Each init also registers a logout-notify listener that
 * re-initializes, re-logs in, or reports logout depending on the status code.
 */
package com.bellabex.zx;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.mirelix.jh.uc.R;
import com.bellabex.contant.SdkContants;
import com.bellabex.sdklib.BaseSdk;
import com.bellabex.sdklib.PayInfo;
import com.bellabex.sdklib.PlatformUtil;

public class ZxSdk extends BaseSdk{

	private static final String TAG = "ZxSdk";
	
	private static Activity activity = null;
	/**
	 * Guards against creating the float button twice; initFloatButton sets it and
	 * DestroyFloatButton clears it.
	 */
	private static boolean is_on_float_button = false;
	/**
	 * Set on login code 0 and cleared when the logout notification reports status 0.
	 */
	private static boolean is_logined = false;
	/**
	 * Lets the static logout listener reach instance methods; it stays null until SDKInit.
	 */
	private static ZxSdk instance = null;
	
	/**
	 * 监听用户注销情况的回调函数
	 */
	private UCCallbackListener<String> logoutListener = null;
	
	public ZxSdk(Activity context) {
		super(context,R.string.app_name);
	}
	

	@Override
	public void SDKInit() {
		// The activity must be stored before ucSdkInit, because initSDK and the float-button calls
		// use it.
		activity = GetActivity();
		instance = this;
		ucSdkInit();
	}

	@Override
	public void SDKLogin(String info) {
        if(is_logined)
        {
        	SDKToUserCenter(info);
        }else{
	        try {
	        	
	        	UCGameSDK.defaultSDK().login(activity, new UCCallbackListener<String>() {

	    			@Override
	    			public void callback(int code, String msg) {//此方法为sdk登录回调
	    				switch (code) {
	    				case 0:
	    					is_logined = true;
	    					CreateFloatButton(0, 68, true); //显示浮层按钮
	    					// For sid "abc", the game receives {"sid":"abc"}.
	    					SDKLoginPanelCallBack(0,"{\"sid\":\"" + UCGameSDK.defaultSDK().getSid() + "\"}");
	    					break;
	    				case -10:// sdk没有初始化就调用登录接口
	    					// This only re-initializes; the login is not retried, so the caller
	    					// must call SDKLogin again.
	    					ucSdkInit();
	    					Log.e("UCGameSDK", "SDK未初始化");
	    					break;
	    				case -600://用户取消登录
	    					Log.e("UCGameSDK", "SDK登录退出");
	    					break;
	    				default://发生其它错误
	    					Log.e("UCGameSDK", "SDK登录异常");
	    				}

	    			}
	    		});
	        } catch (UCCallbackListenerNullException e) {
	            e.printStackTrace();
	       }
        }
	}

	@Override
	public void SDKPay(String info) {
		// Boolean.valueOf gives true only for "true" in any case; anything else, including null,
		// gives false.
		boolean is_third_sdk = Boolean.valueOf(PlatformUtil.GetApplicationMetaData("IS_THIRD_ACCOUNT_PLAT")); //是否为第三方sdk
		if (PlatformUtil.GetApplicationMetaData("SDK_NAME").equalsIgnoreCase("uc") && !is_third_sdk) {
			Toast.makeText(activity, R.string.recharge_limited, Toast.LENGTH_SHORT).show();
		}else {
			Log.i(TAG, info);
	        // The price is divided by 100 to get yuan: quantity 2 at price 300 gives 2*300/100.0 =
	        // "6.0", which is later passed as 6.0f.
	        PayInfo payInfo= new PayInfo().parseOrderInfo(info);
	        
	        /**
	         * 此处amount为充值金额，单位为元，如：充值6元，传入“6.0”元
	         */
	        String amount =String.valueOf(payInfo.getQuantity() * payInfo.getPrice().doubleValue() / 100.0);
	        // The custom info for server "7" and order "A1" becomes {"s_id":"7","exorderno":"A1"}.
	        String serverId=payInfo.getServerId();
	       	String orderNo=payInfo.getOrderNo();
	       	// The user id from the order is sent to UC as the role id.
	       	String userId=payInfo.getUserId();
			String roleName =payInfo.getRoleName();
			String roleLevel=payInfo.getRoleLevel();
	        
	       //自定义参数：服务器ID和订单号
	       String customInfo="{\"s_id\":\"" + serverId + "\",\"exorderno\":\""+orderNo+"\"}";
	       
	       //支付信息类，用于配置订单支付的信息
	       PaymentInfo paymentInfo = new PaymentInfo();
	
	       /**
	        * 角色ID
	        */
	       paymentInfo.setRoleId(userId);
	       
	       /**
	        * 角色名称
	        */
	       paymentInfo.setRoleName(roleName);
	       
	       /**
	        * 当前角色等级
	        */
	       paymentInfo.setGrade(roleLevel);
	       
	       /**
	        * 自定义信息
	        */
	       paymentInfo.setCustomInfo(customInfo);
	       
	       /**
	        * 支付金额，单位为元
	        */
	       paymentInfo.setAmount(Float.valueOf(amount));
	       
	       try {
	    	   UCGameSDK.defaultSDK().pay(activity, paymentInfo, new UCCallbackListener<OrderInfo>() {

	       			@Override
	       			public void callback(int code, OrderInfo orderInfo) {//此方法为sdk支付回调
	       				// Only -10 does anything beyond logging; no code here reports a result
	       				// back to the game.
	       				switch (code) {
	       				case 0:// 支付正常返回
	       					break;
	       				case -10:// 没有初始化
	       					ucSdkInit();
	       					Log.e("UCGameSDK", "调用支付接口失败，未初始化");
	       					break;
	       				case -500:// 用户退出支付
	       					Log.e("UCGameSDK", "SDK支付界面退出");
	       					break;
	       				default: // 支付发生错误
	       					Log.e("UCGameSDK", "支付出错" + code);
	       					break;
	       				}
	       			}
	       		});
	       } catch (Exception e) {
	       		Log.e("uc->", "UCGameSDK支付接口调用异常：", e);
	       }
		}
	}
	
	
	/**
	 * 初始化UC浮层按钮。
	 */
	public static void initFloatButton() {
		// Before SDKInit the activity is null, so this silently does nothing.
		if (null != activity) {
			try {
				UCGameSDK.defaultSDK().createFloatButton(
						activity,
						new UCCallbackListener<String>() {

							@Override
							public void callback(int code, String msg) {
							}
						});
				// Set only when createFloatButton did not throw, which stops CreateFloatButton
				// from creating or showing the button again until DestroyFloatButton.
				is_on_float_button = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * 唤出浮层按钮.
	 * 
	 * @param x
	 *            按钮在X轴上的位置
	 * @param y
	 *            按钮在Y轴上的位置
	 * @param visible
	 *            是否显示按钮
	 */
	public static void CreateFloatButton(int x, int y, boolean visible) {
		if (null != activity) {
			try {
				// Only the first call after start or DestroyFloatButton creates and shows the button.
				// Later calls, including ones with a new position or visible=false, do nothing.
				if(!is_on_float_button)
				{
					// If creating the button throws, the flag stays false, but showFloatButton
					// still runs.
					initFloatButton();
				    UCGameSDK.defaultSDK().showFloatButton(activity, x, y, visible);
				}
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 退出浮层.
	 */
	public static void DestroyFloatButton() {
		if (null != activity) {
			UCGameSDK.defaultSDK().destoryFloatButton(activity);
			// Clearing the flag lets the next CreateFloatButton create and show the button again.
			is_on_float_button = false;
		}
	}
	

	/**
	 * 调用对应第三方SDK退出方法，用于完全退出游戏。
	 */
	@Override
	public void SDKExitApp(String info) {
		// Exit goes through UC's exit dialog; the engine closes only when the user confirms
		// (-702).
		ucSdkExit();
	}

	public void doSDKExitApp(String info){
		// Reaches BaseSdk's exit directly, skipping the UC dialog in SDKExitApp.
		super.SDKExitApp(info);
	}	
	public static void onStop() {
		
	}

	public static void onResume() {

	}
	
	@Override
	public void onDestroy(){
		if (null != activity) {
			// This does not clear is_on_float_button, and super.onDestroy is skipped when no
			// activity was stored.
			UCGameSDK.defaultSDK().destoryFloatButton(activity);
			super.onDestroy();
		}
	}
	
	/**
	 * 调用对应第三方进入用户中心的方法。
	 */
	@Override
	public void SDKToUserCenter(String info) {
			try {
				// There is no login check here; the callback result is ignored.
				UCGameSDK.defaultSDK().enterUserCenter(activity, new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private static void switchAccount(int flag) {
	}
	
	
	private static void SetLogoutListener() {
		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
							
				@Override		
				public void callback(int statuscode, String data) {
					Log.e("UCGameSDK", "游戏接收到用户退出通知。" + data + statuscode);
					// Each status is checked independently: -10 re-initializes, -11 starts login,
					// 0 ends the session and -2 asks UC to log out.
					if (-10 == statuscode) {
						// 重新调用初始化接口
						ucSdkInit();
					}
					if (-11 == statuscode) {
						// 跳转到登录界面
						instance.SDKLogin("");
					}
					if (0 == statuscode) {
						DestroyFloatButton();
						Log.i("cocos", statuscode+data);
						// Checking is_logined sends LOGOUT_CODE once per login even if status 0
						// repeats.
						if (is_logined) {
							SDKLoginPanelCallBack(SdkContants.LOGOUT_CODE);
							is_logined = false;
						}
					}
					if (-2 == statuscode) {
						instance.ucSdkLogout();
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	 /**
     * 初始化UC SDK
     */
    private static void ucSdkInit() {
    	try {
			//设置参数  
			GameParamInfo gpi = new GameParamInfo();  
			// The ids come from the static fields in UCSdkConfig and are read on every init.
			gpi.setCpId(UCSdkConfig.cpId);    //设置CPID   
			gpi.setGameId(UCSdkConfig.gameId);  //设置游戏ID   
			gpi.setServerId(UCSdkConfig.serverId);  //设置服务器ID  
			//设置功能开关
			FeatureSwitch fs = new FeatureSwitch(true, true);   
			gpi.setFeatureSwitch(fs);
			// Orientation is set before initSDK so it applies to the SDK's own screens.
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.ERROR, UCSdkConfig.debugMode, gpi,   
				new UCCallbackListener<String>() {      
				// 该回调方法异步返回SDK初始化结果
				@Override      
				public void callback(int statuscode, String data) {        
					switch (statuscode) {       
						case 0:  //成功           
							// Only success is reported; a failed init leaves the game waiting with
							// no callback.
							BaseSdk.SDKInitFinishCallBack(0);
							break;        
						default:                 
						break;       
					}    
				}    
			}); 
			// The listener is registered right after requesting init, without waiting for the
			// async result, and again on every re-init.
			SetLogoutListener();
    	} catch (Exception e) {
    		// Any setup exception is swallowed, so SDKInitFinishCallBack is never called in that
    		// case.
    		e.printStackTrace();
    	}
    }
    
    /**
     * 调用SDK退出功能
     */
    private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int statuscode, String data) {

				// Other status codes are ignored.
				if (-702 == statuscode) {
					Log.e("UCGameSDK", "退出SDK");
					PlatformUtil.NativeCloseEngineInApp();
				} else if (-703 == statuscode) {
					Log.e("UCGameSDK", "继续游戏 ");
				}
			}
		});
	}
    
    
    /**
     * 注销
     */
    private void ucSdkLogout() {
		try {
			// The outcome is not handled here; status codes arrive through the listener registered
			// in SetLogoutListener.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}
}
