/*
 * Declares two public string constants: a token value and an SDK type name.
 */
package garbeTix;

public class MESSDKConfig {

    public static final String adJustToken = "YOUR_ADJUST_APP_TOKEN";
	public static final String YGSDKType = "Google";
}
