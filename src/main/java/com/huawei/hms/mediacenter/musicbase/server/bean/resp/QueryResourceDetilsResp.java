/*
 * Holds a server response to a resource detail query: an array of player resources and a result
 * object. Gson fills both from the JSON keys playerResources and result, and plain getters and
 * setters expose them.
 */
package com.huawei.hms.mediacenter.musicbase.server.bean.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.mediacenter.data.serverbean.PlayerResource;
import com.huawei.hms.mediacenter.data.serverbean.Result;

/**
 * QueryResourceDetilsResp
 */

public class QueryResourceDetilsResp {
    @Expose
    @SerializedName("playerResources")
    public PlayerResource[] playerResources;

    /**
     * Left null when the response JSON carries no result key.
     */
    @Expose
    @SerializedName("result")
    public Result result;

    /**
     * Get PlayerResources
     */
    public PlayerResource[] getPlayerResources() {
        return playerResources;
    }

    /**
     * Get Result
     */
    public Result getResult() {
        return result;
    }

    /**
     * Set PlayerResources
     */
    public void setPlayerResources(PlayerResource[] playerResources) {
        this.playerResources = playerResources;
    }

    /**
     * Set Result
     */
    public void setResult(Result result) {
        this.result = result;
    }
}
