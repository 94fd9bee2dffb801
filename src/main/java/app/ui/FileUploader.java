/*
 * Uploads one file to the server's upload endpoint. The request carries the account type, user id
 * and token read from stored preferences, along with the file type and upload type.
 */
package app.ui;

import android.content.Context;

import com.dalmeto.ztd.net.BackResponse;
import com.dalmeto.ztd.net.NetUtils;
import com.dalmeto.ztd.net.PreContants;

import java.io.File;

public class FileUploader {

    public static void uploadFile(Context context, File file, int fileType, int uploadType, BackResponse backResponse) {
        // The file's name goes in the multipartFile field, while the file itself is passed to
        // UpLoadData. The server reply is handed to backResponse.setResponse.
        NetUtils.Load()
                .setUrl("ztd/uploadFiles")
                .setNetData("multipartFile", file.getName())
                .setNetData("userType", PreContants.getAccountType(context))
                .setNetData("fileType", fileType)
                .setNetData("type", uploadType)
                .setNetData("userId", PreContants.getUserId(context))
                .setNetData("token", PreContants.getToken(context))
                .setCallBack(backResponse::setResponse)
                .UpLoadData(context, file);
    }
}
