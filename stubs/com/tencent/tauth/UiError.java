// Stand-in for the QQ open SDK (com.tencent.tauth): why a QQ call failed.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
