/* Stand-in for the WeChat OpenSDK WXFileObject (com.tencent.mm.opensdk.modelmsg): a shared file. */
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;

    public void setContentLengthLimit(int limit) {
        // a limit that WeChat enforces on the file; there is no WeChat here
    }
}
