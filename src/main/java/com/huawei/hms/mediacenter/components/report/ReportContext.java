/*
 * Tracks where reports come from: the current root page, one saved root page to return to, and the
 * column fields chosen under that root. RootColumnBuilder gathers column and content details. Its
 * save and report methods rewrite rootColumn through updateRootColumn and copy the column fields
 * into the builder's own ReportBuilder; report then also sends that builder as event K201. The
 * attachContext methods hand the same column fields to item ReportBeans through withNotCover.
 * Changing or restoring the root page clears rootColumn, so column data has to be set again after
 * each page switch.
 */
package com.huawei.hms.mediacenter.components.report;

import app.logging.LogManager;

import com.huawei.hms.common.utils.ArrayUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.bean.ItemBean;
import com.huawei.hms.mediacenter.data.bean.ReportBean;

import java.util.LinkedHashMap;
import java.util.List;

public class ReportContext {
    public static final String TAG = "ReportContext";
    /**
     * 一级页面id统称为rootPage
     * 跳转到新的rootPage时更新
     */
    public String rootPage = "";

    /**
     * rootPage被覆盖前的备份，在restoreRootPage时被恢复
     */
    public String storeRootPage = "";

    /**
     * 当前rootPage下的column信息，更新rootPage时被清空。
     */
    public LinkedHashMap<String, String> rootColumn = new LinkedHashMap<>();

    /**
     * A null or empty list is ignored, and null items are skipped by the ItemBean overload.
     */
    public void attachContext(List<? extends ItemBean> dataList) {
        if (ArrayUtils.isEmpty(dataList)) {
            return;
        }
        for (ItemBean item : dataList) {
            attachContext(item);
        }
    }

    public LinkedHashMap<String, String> getRootColumn() {
        return rootColumn;
    }

    public String getRootPage() {
        return this.rootPage;
    }

    /**
     * Returns an empty string instead of a lookup when the key is blank or not in the map.
     */
    public String getRootValue(String key) {
        if (StringUtils.isBlank(key) || !rootColumn.containsKey(key)) {
            return "";
        }
        return rootColumn.get(key);
    }

    /**
     * Copies only columnType, columnName and columnTabName, and only those present; location and
     * pageNumber stay in rootColumn.
     */
    public void putToBuilder(ReportBuilder builder) {
        LogManager.info(TAG, "putToBuilder: rootPage = " + rootPage);
        StringBuilder log = new StringBuilder();
        log.append("rootPage").append("=").append(rootPage).append(";");
        if (rootColumn.containsKey("columnType")) {
            log.append("columnType").append("=").append(rootColumn.get("columnType")).append(";");
            builder.with("columnType", rootColumn.get("columnType"));
        }

        if (rootColumn.containsKey("columnName")) {
            log.append("columnName").append("=").append(rootColumn.get("columnName")).append(";");
            builder.with("columnName", rootColumn.get("columnName"));
        }
        if (rootColumn.containsKey("columnTabName")) {
            log.append("columnTabName").append("=").append(rootColumn.get("columnTabName"));
            builder.with("columnTabName", rootColumn.get("columnTabName"));
        }
    }

    /**
     * Acts only when a backup exists and then consumes it, so a second call does nothing. Example:
     * with rootPage A, updateRootPage(B, true) leaves rootPage B and backup A; restoreRootPage
     * then sets rootPage to A and clears both the backup and the columns.
     */
    public void restoreRootPage() {
        if (!StringUtils.isBlank(storeRootPage)) {
            LogManager.info(TAG, "restoreRootPage and clear column: " + storeRootPage);
            this.rootPage = this.storeRootPage;
            this.storeRootPage = "";
            rootColumn.clear();
        }
    }

    @Override
    public String toString() {
        return "ReportContext{" +
                "rootPage='" + rootPage + '\'' +
                ", storeRootPage='" + storeRootPage + '\'' +
                ", rootColumn=" + rootColumn +
                '}';
    }

    /**
     * Leaves storeRootPage untouched, so an earlier backup survives.
     */
    public void updateRootPage(String newRootPage) {
        updateRootPage(newRootPage, false);
    }

    public void updateRootPage(String newRootPage, boolean needRestore) {
        LogManager.info(TAG, "updateRootPage and clear column: " + newRootPage + ", needRestore: " + needRestore);
        // Only one level is kept: each saving call overwrites the previous backup.
        if (needRestore) {
            storeRootPage = rootPage;
        }
        this.rootPage = newRootPage;
        rootColumn.clear();
    }

    /**
     * Clearing first means a field left blank in this builder does not inherit the old column's
     * value. Blank fields are left out of the map rather than stored empty.
     */
    private void updateRootColumn(RootColumnBuilder rootColumnBuilder) {
        LogManager.debug(TAG, "updateRootColumn: " + rootColumnBuilder);
        rootColumn.clear();
        if (!StringUtils.isBlank(rootColumnBuilder.mColumnType)) {
            rootColumn.put("columnType", rootColumnBuilder.mColumnType);
        }
        if (!StringUtils.isBlank(rootColumnBuilder.mColumnName)) {
            rootColumn.put("columnName", rootColumnBuilder.mColumnName);
        }
        if (!StringUtils.isBlank(rootColumnBuilder.mColumnTabName)) {
            rootColumn.put("columnTabName", rootColumnBuilder.mColumnTabName);
        }
        if (!StringUtils.isBlank(rootColumnBuilder.mLocation)) {
            rootColumn.put("location", rootColumnBuilder.mLocation);
        }
        if (!StringUtils.isBlank(rootColumnBuilder.mPageNamber)) {
            rootColumn.put("pageNumber", rootColumnBuilder.mPageNamber);
        }

        LogManager.debug(TAG, "updateRootColumn: " + this.toString());
    }

    /**
     * A null item is skipped; otherwise the item's ReportBean receives the fields.
     */
    public void attachContext(ItemBean item) {
        if (item == null) {
            return;
        }
        attachContext(item.getReportBean());
    }

    /**
     * Column keys missing from rootColumn are passed on as null, since get returns null for them.
     */
    public void attachContext(final ReportBean bean) {
        if (bean == null ) {
            return;
        }

        bean.withNotCover("columnType", rootColumn.get("columnType"));
        bean.withNotCover("columnName", rootColumn.get("columnName"));
        bean.withNotCover("columnTabName", rootColumn.get("columnTabName"));
    }

    /**
     * 使用RootColumnBuilder更新rootColumn
     */
    public static class RootColumnBuilder {

        public final ReportContext reportContext;
        public final ReportBuilder builder;

        public String mColumnType;
        public String mColumnName;
        public String mColumnTabName;
        public String mLocation;
        public String mPageNamber;

        /**
         * Each RootColumnBuilder creates its own OPReportBuilder, so values added through one
         * builder are not seen by another.
         */
        public RootColumnBuilder(HAReport hard, ReportContext reportContext) {
            builder = new OPReportBuilder(hard, reportContext);
            this.reportContext = reportContext;
        }

        public RootColumnBuilder column(String columnType, String columnName) {
            mColumnType = columnType;
            mColumnName = columnName;
            return this;
        }

        public RootColumnBuilder tabColumn(String tabColumn) {
            mColumnTabName = tabColumn;
            return this;
        }

        /**
         * Id, name and location go straight to the report builder, and location is also kept for
         * rootColumn. A null contentId becomes the text null through String.valueOf.
         */
        public RootColumnBuilder content(String contentId, String contentName, int location) {
            this.builder.with("id", String.valueOf(contentId));
            this.builder.with("name", contentName);
            this.builder.with("location", String.valueOf(location));
            this.mLocation = String.valueOf(location);
            return this;
        }

        /**
         * The builder gets the int itself, and the text form is kept for rootColumn.
         */
        public RootColumnBuilder pageNumber(int pageNumber) {
            this.builder.with("pageNumber", pageNumber);
            this.mPageNamber = String.valueOf(pageNumber);
            return this;
        }

        /**
         * Uses -1 for id, name and location in place of content values; the -1 location is also
         * kept for rootColumn.
         */
        public RootColumnBuilder more() {
            this.builder.with("id", "-1");
            this.builder.with("name", "-1");
            this.builder.with("location", "-1");
            this.mLocation = "-1";
            return this;
        }

        /**
         * Order matters: updateRootColumn must run first so that putToBuilder reads the new
         * columns. Only after that is the key set to K201 and the builder sent.
         */
        public void report(String key) {
            reportContext.updateRootColumn(this);
            reportContext.putToBuilder(builder);
            builder.key("K201");
            builder.report();
        }

        public void report() {
            reportContext.updateRootColumn(this);
            reportContext.putToBuilder(builder);
            builder.key("K201");
            builder.report();
        }

        /**
         * Updates the context and fills the builder in the same way as report, but sends nothing.
         */
        public void save() {
            reportContext.updateRootColumn(this);
            reportContext.putToBuilder(builder);
        }

        /**
         * Shows only the three column fields, not location or page number.
         */
        @Override
        public String toString() {
            return "RootColumnBuilder{" +
                    "mColumnType='" + mColumnType + '\'' +
                    ", mColumnName='" + mColumnName + '\'' +
                    ", mColumnTabName='" + mColumnTabName + '\'' +
                    '}';
        }
    }
}
