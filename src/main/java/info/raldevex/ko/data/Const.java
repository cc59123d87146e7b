/*
 * Holds constants shared by the app: preference-style string keys, a minimum name length, a
 * maximum payment sum, a message key, fixed text values, a payment path and the device type. It
 * has only static final fields and no behavior.
 */
package info.raldevex.ko.data;

public class Const {

	/**
	 * Both key values here repeat their field names exactly, so either form finds the other.
	 */
	public static final String A_B_TEST_TYPE = "A_B_TEST_TYPE";
	public static final String ATTACHING_PHOTO_METHOD = "ATTACHING_PHOTO_METHOD";
	public static final int MIN_NAME_LENGTH = 2; //the minimum name string length
	public static final long MAX_PAYMENT_SUM_LONG = 1499999L; //the maximum sum to pay
	public static final String PAYMENT_FAIL_MESSAGE_KEY = "info.goodline.payment.fail_message";
	public static final String CHINA = "CHINA";
	public static final String ENGLISH = "ENGLISH ";
	public static final String IS_PAY_ONBOARDING_SHOWED = "IS_PAY_ONBOARDING_SHOWED";
	public static final String SHARE_POPUP_COUNTER = "SHARE_POPUP_COUNTER";
	public static final String PAYMENT_GL_URL = "://mobile.example/api/v1/pay_success";
	public static final String DEVICE_TYPE = "Android";
}
