// Stand-in for the QQ SDK's error answer (com.tencent.tauth): a failed request; the app reads nothing from it.
package com.tencent.tauth;

public class UiError {
}
