/*
 * Holds the action attached to a server item: an int action type with its URL, an alternative type
 * and URL, and text fields for subtype, description, update time, price and view titles. Gson
 * fills it from server JSON through the @SerializedName keys. Android's Parcelable support moves
 * it between components through writeToParcel and the Parcel constructor, which must stay in step
 * with each other. A shared DEFAULT instance, and a default of "1" for view titles, give callers
 * values when the server sends none.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.common.utils.StringUtils;

public class ActionExInfo implements Parcelable
{
    /**
     * The value getViewTitles falls back to when viewTitles is empty; the literal used there is
     * the same "1".
     */
    public static final String VIEWTITLES = "1";

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, delegating to
     * the Parcel constructor; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ActionExInfo> CREATOR = new Creator<ActionExInfo>()
    {
        @Override
        public ActionExInfo createFromParcel(Parcel source)
        {
            return new ActionExInfo(source);
        }

        @Override
        public ActionExInfo[] newArray(int size)
        {
            return new ActionExInfo[size];
        }
    };

    /**
     * One shared empty instance for callers that need a non-null object; its fields are public and
     * can be set, so a write through it is seen by every user of DEFAULT.
     */
    public static final ActionExInfo DEFAULT = new ActionExInfo();

    /**
     * Compared against the ActionType constants declared at the bottom of the class; it stays 0
     * when the JSON omits the key.
     */
    @Expose
    @SerializedName("actionType")
    public int actionType;

    @Expose
    @SerializedName("actionURL")
    public String actionURL;

    @Expose
    @SerializedName("alterActionType")
    public int alterActionType;

    /**
     * The JSON key is "alterURL", not the field name, so the key string must match the server even
     * if the field is renamed.
     */
    @Expose
    @SerializedName("alterURL")
    public String alterActionURL;

    @Expose
    @SerializedName("subType")
    public String subType;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("updateTime")
    public String updateTime;

    @Expose
    @SerializedName("price")
    public String price;

    @Expose
    @SerializedName("viewTitles")
    public String viewTitles;

    public ActionExInfo()
    {

    }

    public int getActionType()
    {
        return actionType;
    }

    public String getActionURL()
    {
        return actionURL;
    }

    public int getAlterActionType()
    {
        return alterActionType;
    }

    public String getAlterActionURL()
    {
        return alterActionURL;
    }

    public String getDescription()
    {
        return description;
    }

    public String getPrice()
    {
        return price;
    }

    public String getSubType()
    {
        return subType;
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public String getViewTitles()
    {
        // Example: a null or empty viewTitles returns "1", while "0" comes back unchanged.
        // toString, by contrast, prints the raw field.
        return StringUtils.isEmpty(viewTitles) ? "1" : viewTitles;
    }

    public void setActionType(int actionType)
    {
        this.actionType = actionType;
    }

    public void setActionURL(String actionURL)
    {
        this.actionURL = actionURL;
    }

    public void setAlterActionType(int alterActionType)
    {
        this.alterActionType = alterActionType;
    }

    public void setAlterActionURL(String alterActionURL)
    {
        this.alterActionURL = alterActionURL;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setSubType(String subType)
    {
        this.subType = subType;
    }

    public void setUpdateTime(String updateTime)
    {
        this.updateTime = updateTime;
    }

    public void setViewTitles(String viewTitles)
    {
        this.viewTitles = viewTitles;
    }

    @Override
    public String toString()
    {
        return "ActionExInfo{" + "actionType=" + actionType + ", actionURL='" + actionURL + '\'' + ", subType='" + subType + '\'' + ", description='" + description + '\''
                + ", updateTime='" + updateTime + '\'' + ", price='" + price + '\'' + ", viewTitles='" + viewTitles + '\'' + '}';
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Fields are written in a fixed order that the Parcel constructor reads back one by one; a
        // field added here must be read at the same position there, or every later value is
        // misread.
        dest.writeInt(this.actionType);
        dest.writeString(this.actionURL);
        dest.writeString(this.subType);
        dest.writeString(this.description);
        dest.writeString(this.updateTime);
        dest.writeString(this.price);
        dest.writeString(this.viewTitles);
    }

    public ActionExInfo(Parcel in)
    {
        this.actionType = in.readInt();
        this.actionURL = in.readString();
        this.subType = in.readString();
        this.description = in.readString();
        this.updateTime = in.readString();
        this.price = in.readString();
        this.viewTitles = in.readString();
    }

    /**
     * Values for actionType; they are plain int constants, so any other int from the server passes
     * through unchecked.
     */
    public interface ActionType
    {
        int NATIVE_PAGE = 1;
        int NATIVE_URL = 2;
        int H5 = 3;
        int NATIVE_ROUTE = 4;
    }
}
