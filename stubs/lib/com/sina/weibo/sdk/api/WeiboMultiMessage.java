// Stand-in for the Weibo SDK share message (com.sina.weibo.sdk.api.WeiboMultiMessage): the text and web page parts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public WebpageObject mediaObject;
}
