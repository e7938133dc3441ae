// Stand-in for the cloud-game SDK (com.privilin.hmcp): the client's network facts sent with a service request, and what the service answers to the view.
package com.privilin.hmcp.business;

import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.TipsInfo;

import java.util.HashMap;
import java.util.List;

public class HmcpRequestManager {
    public static String clientISP = "";
    public static String clientProvince = "";
    public static String clientCity = "";

    public interface OnHmcpSaasRequestListener {
        void onReceiveMetaInfos(int code, HashMap<String, String> metaInfos, List<TipsInfo> tips,
                                List<ResolutionInfo> resolutions, List<IntroImageInfo> intros);

        void onGetCloudServiceSuccess(String msg, boolean isFirstGetCloudService, String resolutionID);

        void waitStreamUrl(String rootCause);

        void handleMessage(String message);

        void playPreparation(int apkType, PlayStreamPayloadData streamPayloadData);

        void onResponse(int type, String msg);

        void showRetryPrompt(String promptKey, String errorCode, String promptMsg);
    }
}
