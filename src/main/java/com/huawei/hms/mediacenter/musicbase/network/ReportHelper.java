/*
 * Turns an OkHttp response into a ResponseInfo pair of error code and message, and decides which
 * report keys are uploaded directly. For a successful response, parse looks at a short body: if it
 * is a JSON object whose result.resultCode parses to a nonzero integer, that code and
 * result.resultMessage are returned. In every other case the result is SUCCESS with the HTTP
 * reason phrase. The body is read through a clone of the source buffer, so the response body
 * itself is not consumed and the caller can still read it.
 */
package com.huawei.hms.mediacenter.musicbase.network;

import android.text.TextUtils;

import app.logging.LogManager;

import com.huawei.hms.common.utils.CloseUtils;
import com.huawei.hms.common.utils.MathUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper for report.
 *
 */
public final class ReportHelper {

    /**
     * Zero means success both for the server's resultCode and for the default result, and
     * isSuccess compares against it.
     */
    public static final int SUCCESS = 0;

    /**
     * Only bodies from 1 to 499 bytes are parsed, because the check is a strict less-than: a
     * 500-byte body, like an empty one, yields SUCCESS.
     */
    public static final int MAX_FAIL_LENGTH = 500;

    public static final String TAG = "ReportHelper";

    /**
     * Whether the report key may be uploaded directly
     */
    public static boolean canUploadDirect(String reportKey) {
        // Exact, case-sensitive match on one key; a null key gives false.
        return "OM207".equals(reportKey);
    }

    /**
     * Parse response info
     *
     * @param response http response
     */
    public static ResponseInfo parse(final Response response) throws IOException {
        // This is the default message, and it is replaced only when the body carries a nonzero
        // result code.
        String message = response.message();
        // The body is inspected only when isSuccessful() is true. Otherwise the result is SUCCESS with the
        // message above.
        if (response.isSuccessful()) {
            Buffer source = null;
            try {
                ResponseBody body = response.body();
                if (body == null) {
                    return new ResponseInfo(SUCCESS, message);
                }
                BufferedSource bufferedSource = body.source();
                Buffer buffer = bufferedSource.buffer();
                long bodyLen = buffer.size();
                // When nothing is buffered yet, request(Long.MAX_VALUE) is called and the size read
                // again.
                if (bodyLen == 0L) {
                    // Pulls as much of the body as the source will give into the buffer, which may
                    // wait until the stream ends. The boolean result is ignored, and the size is
                    // re-read to decide what happens next.
                    bufferedSource.request(Long.MAX_VALUE);
                    bodyLen = buffer.size();
                }
                if (bodyLen > 0L && bodyLen < MAX_FAIL_LENGTH) {
                    // Reading from the clone leaves the body's own buffer untouched. The finally
                    // block closes only this clone, and source is still null when no clone was
                    // made.
                    source = buffer.clone();
                    String content = source.readByteString().utf8();
                    // Parse to json if is json format.
                    if (!TextUtils.isEmpty(content) && content.startsWith("{")) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            JSONObject tempObject = jsonObject.optJSONObject("result");
                            if (tempObject != null) {
                                // Integer.MAX_VALUE is the fallback passed in, so it stands for
                                // "no usable code". For example, a missing or unparsable
                                // resultCode, or "0", falls through to SUCCESS, while a code that
                                // parses to 1001 returns 1001 with resultMessage.
                                int errorCode =
                                        MathUtils.parseInt(
                                                tempObject.optString("resultCode"), Integer.MAX_VALUE);
                                if (errorCode != Integer.MAX_VALUE && errorCode != SUCCESS) {
                                    // optString gives an empty string when resultMessage is
                                    // absent, so the message can be empty even on error.
                                    message = tempObject.optString("resultMessage");
                                    return new ResponseInfo(errorCode, message);
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and parse then falls through to the
                            // SUCCESS result below.
                            LogManager.error(TAG, "Parse server data failed.");
                        }
                    }
                }
            } finally {
                CloseUtils.close(source);
            }
        }
        return new ResponseInfo(SUCCESS, message);
    }

    /**
     * Immutable result holder whose fields are final and also public.
     */
    public static class ResponseInfo {

        public final int errorCode;

        public final String message;

        public ResponseInfo(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return errorCode == SUCCESS;
        }
    }
}
