/*
 * Process-wide singleton in front of the sound effect DAO, forwarding inserts, renames, deletes
 * and lookups to the SoundEffectDaoHelperImpl built in its private constructor. Its main job is
 * initSoundEffectDb, which seeds the table with built-in effects when the table is empty or the
 * app's version code has risen above the one stored in shared preferences. Seeding first fills in
 * any missing active-effect preference entries, then builds eleven ordinary entries with preset EQ
 * rows and five chosen entries with preset use counts, records the current version and batch
 * inserts the list.
 */
package com.huawei.hms.soundeffect.manager.db;

import android.os.RemoteException;

import com.huawei.hms.audiokit.api.soundeffect.callback.GetEffectCallback;
import app.logging.LogManager;
import com.huawei.hms.common.components.repeat.Callback;
import com.huawei.hms.common.components.singleton.Singleton;
import com.huawei.hms.common.utils.PackageUtils;
import com.huawei.hms.common.utils.StringUtils;
import com.huawei.hms.mediacenter.data.local.shareprefrence.SharePrefrenceUtils;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectDaoHelper;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectDaoHelperImpl;
import com.huawei.hms.soundeffect.data.local.database.SoundEffectInfo;
import com.huawei.hms.soundeffectapi.soundeffect.SoundEffectInfoInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效数据库帮助类
 */
public class SoundEffectDbHelper {

    public static final String TAG = "SoundEffectDbHelper";

    public static final String SP_PACKAGE_VERSION = "sp_package_version";

    public static final String SP_KEY_PACKAGE_VERSION = "sp_key_package_version";

    /**
     * The constructor is private, so the create() override here is the only place an instance is
     * built; callers reach it through getInstance().
     */
    public static final Singleton<SoundEffectDbHelper> INSTANCE = new Singleton<SoundEffectDbHelper>() {
        @Override
        public SoundEffectDbHelper create() {
            return new SoundEffectDbHelper();
        }
    };

    public SoundEffectDaoHelper soundEffectDaoHelper;

    /** 预置均衡器参数 */
    public static final int[][] PRESET_EQS = {
            {130, 140, 130, 120, 110, 130, 110, 120, 140, 150, 100, 100},
            {105, 110, 120, 130, 135, 150, 150, 140, 140, 140, 100, 100},
            {160, 160, 125, 120, 120, 130, 135, 135, 140, 150, 100, 100},
            {120, 120, 130, 130, 150, 150, 140, 130, 150, 140, 100, 100},
            {140, 150, 120, 125, 115, 114, 110, 130, 140, 160, 100, 100},
            {150, 160, 170, 130, 120, 100, 95, 100, 100, 100, 100, 100},
            {100, 100, 120, 130, 140, 140, 130, 100, 100, 100, 100, 100},
            {140, 155, 170, 140, 95, 100, 130, 155, 170, 180, 100, 100},
            {140, 130, 112, 100, 85, 100, 122, 144, 153, 161, 100, 100},
            {140, 150, 115, 60, 105, 105, 60, 124, 162, 140, 100, 100},
            {60, 60, 70, 70, 125, 116, 132, 132, 100, 100, 100, 100},
            {146, 137, 100, 60, 70, 100, 144, 160, 160, 150, 100, 100},
            {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}};

    /** 音效的使用次数 */
    public static final int[] USE_TIMES = {32000, 29000, 15000, 28000, 15000, 11000, 13000, 1000, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0};

    private SoundEffectDbHelper() {
        soundEffectDaoHelper = new SoundEffectDaoHelperImpl();
    }

    public static SoundEffectDbHelper getInstance() {
        return INSTANCE.get();
    }

    /**
     * 添加音效到数据库
     *
     * @param effectItem  音效
     */
    public void batchInsertSoundEffectInfo(List<SoundEffectInfo> effectItem) {
        soundEffectDaoHelper.batchInsertSoundEffectInfo(effectItem);
    }

    /**
     * 添加音效到数据库
     *
     * @param effectItem  音效
     */
    public void insertSoundEffectInfo(SoundEffectInfo effectItem) {
        soundEffectDaoHelper.insertSoundEffectInfo(effectItem);
    }

    /**
     * 重命名音效
     *
     * @param resId 音效id
     */
    public void renameEffect(String resId, String effectName) {
        // An unknown resId leaves the store untouched; otherwise only the name changes, and the
        // record is written back through insertSoundEffectInfo.
        SoundEffectInfo effectItem = soundEffectDaoHelper.getEffect(resId);
        if (effectItem != null) {
            effectItem.setName(effectName);
            insertSoundEffectInfo(effectItem);
        }
    }

    /**
     * 删除音效
     *
     * @param resId 音效id
     */
    public void deleteEffect(String resId) {
        soundEffectDaoHelper.deleteEffect(resId);
    }

    /**
     * 查询音效
     *
     * @param resId 音效id
     */
    public SoundEffectInfoInterface getEffect(String resId) {
        return soundEffectDaoHelper.getEffect(resId);
    }

    public void getEffectAsync(String resId, GetEffectCallback getEffectCallback) throws RemoteException {
        soundEffectDaoHelper.getEffectAsync(resId, getEffectCallback);
    }

    /**
     * 查询库内所有音效
     *
     * @param callback 回调
     */
    public void getSoundEffectInfoList(int category, Callback<List<SoundEffectInfoInterface>> callback) {
        // The category is passed straight to the DAO, and results arrive through the callback
        // rather than a return value.
        soundEffectDaoHelper.getSoundEffectInfoList(category, callback);

    }


    private int getSoundEffectNums() {
        return soundEffectDaoHelper.getSoundEffectNums();
    }

    /**
     * 存储使用中的高级音效resId和普通音效resId
     */
    private void initUsingSoundEffect() {
        String soundChosenActiveResId = SharePrefrenceUtils.getSPData("sound_effect",
                "sound_chosen_active_resId");
        String soundOrdinaryActiveResId = SharePrefrenceUtils.getSPData("sound_effect",
                "sound_ordinary_active_resId");
        // A stored resId is kept as it is; only missing or empty entries are filled in. A missing
        // chosen effect just turns its light flag off.
        if (StringUtils.isEmpty(soundChosenActiveResId)) {
            SharePrefrenceUtils.setSPBooleanData("sound_effect",
                    "is_sound_chosen_light_on", false);
        }

        // A missing ordinary effect falls back to "pop_sound", which is also the first entry
        // initSoundEffectDb seeds, and its light flag is set off.
        if (StringUtils.isEmpty(soundOrdinaryActiveResId)) {
            SharePrefrenceUtils.setSPData("sound_effect", "sound_ordinary_active_resId",
                    "pop_sound");
            SharePrefrenceUtils.setSPBooleanData("sound_effect",
                    "is_sound_ordinary_light_on", false);
        }
    }

    /**
     * 版本号升级时需要将音效库重置为初始状态
     *
     * @return true表示需要重置音效库
     */
    private boolean isVersionUpdate() {
        String curVersionCode = PackageUtils.getVersionCode();
        // A version that was never stored is read as the default "", so the first run counts as an
        // update.
        String spVersionCode = SharePrefrenceUtils.getSPData(SP_PACKAGE_VERSION, SP_KEY_PACKAGE_VERSION, "");
        // Only a current version that is numerically higher than the stored one counts. An equal or
        // lower version leaves the library as it is.
        return compareVersionCode(curVersionCode, spVersionCode) > 0;
    }

    private static int compareVersionCode(String left, String right) {
        // Length is compared first, so a longer code counts as newer: "100" against "99" gives 3 -
        // 2 = 1 > 0. Null counts as length 0. Only codes of equal length reach
        // StringUtils.compareTo.
        int leftLength = left == null ? 0 : left.length();
        int rightLength = right == null ? 0 : right.length();
        if (leftLength != rightLength) {
            return leftLength - rightLength;
        }
        return StringUtils.compareTo(left, right);
    }

    /**
     * 版本升级后需要更新库中的版本号
     */
    private void updateVersion() {
        String versionCode = PackageUtils.getVersionCode();
        SharePrefrenceUtils.setSPData(SP_PACKAGE_VERSION, SP_KEY_PACKAGE_VERSION, versionCode);
    }

    public void initSoundEffectDb() {
        int soundEffectNums = getSoundEffectNums();
        // Seeding is skipped only when rows exist and the version has not risen. Because of the &&
        // short-circuit, an empty table never reads the version at all.
        boolean notNeedInsert = (soundEffectNums != 0) && !isVersionUpdate();
        LogManager.info(TAG, "initSoundEffectDb notNeedInsert = " + notNeedInsert);
        if (notNeedInsert) {
            return;
        }
        LogManager.info(TAG, "initSoundEffectDb, soundEffectNums: " + soundEffectNums);

        // The preference defaults are set up before the rows are built, so the "pop_sound" default
        // points at an entry this same pass inserts.
        initUsingSoundEffect();
        List<SoundEffectInfo> insertDbItemInfoList = new ArrayList<>();
        String[] chosenEffectLocalResId = {"ultra_low_stress", "beautiful_voice", "car_sound", "three_d_surround",
                "sound_ethereal_soft"};
        String[] ordinaryEffectResId = {"pop_sound", "classical_sound", "rock_sound", "jazz_sound", "dance_music",
                "soft_pitch", "human_voice", "blues_sound", "sluggish_sound", "village_sound", "electronic_sound"};

        // Row i of PRESET_EQS becomes the EQ of ordinaryEffectResId[i]. The eleven names use rows
        // 0 to 10, so the last two rows are not read here. The name starts out equal to the resId
        // and is stored with type code 205.
        for (int i = 0; i < ordinaryEffectResId.length; i++) {
            SoundEffectInfo soundEffectInfo = new SoundEffectInfo();
            soundEffectInfo.setResId(ordinaryEffectResId[i]);
            soundEffectInfo.setType(205);
            soundEffectInfo.setName(ordinaryEffectResId[i]);
            soundEffectInfo.setEQParams(PRESET_EQS[i]);
            insertDbItemInfoList.add(soundEffectInfo);
        }

        // Chosen entries get type code 203 and no EQ params; their use count comes from
        // USE_TIMES[i], so the five names get 32000, 29000, 15000, 28000 and 15000 in order.
        for (int i = 0; i < chosenEffectLocalResId.length; i++) {
            SoundEffectInfo soundEffectInfo = new SoundEffectInfo();
            soundEffectInfo.setResId(chosenEffectLocalResId[i]);
            soundEffectInfo.setType(203);
            soundEffectInfo.setName(chosenEffectLocalResId[i]);
            soundEffectInfo.setUseTimes(USE_TIMES[i]);
            insertDbItemInfoList.add(soundEffectInfo);
        }
        // Storing the current version makes later calls skip seeding while rows exist and the
        // version code stays the same.
        updateVersion();
        SoundEffectDbHelper.getInstance().batchInsertSoundEffectInfo(insertDbItemInfoList);
    }

}
