/*
 * Holds sound effect settings in three nested sections, an equalizer, a reverb and a surround,
 * each with public value fields and static limits and steps, plus a table of preset equalizer
 * curves. A new instance creates one of each section with default values, so all three fields
 * start non-null; no code here checks values against the limits.
 */
package com.huawei.hms.soundeffect.data.bean;

import java.util.Arrays;

public class EffectSettingParameters {

    public static final int[][] PRESET_EQS;
    public GraphicEqualizator graphEQ;
    public Reverberation reverb;
    public Surround surround;

    static {
        // Nine rows of twelve values each, one per entry of equlizatorGain; every row ends in two
        // 100s and the last row holds 100 in every place.
        PRESET_EQS = new int[][]{{130, 140, 130, 120, 110, 130, 110, 120, 140, 150, 100, 100},
            {105, 110, 120, 130, 135, 150, 150, 140, 140, 140, 100, 100},
            {160, 160, 125, 120, 120, 130, 135, 135, 140, 150, 100, 100},
            {120, 120, 130, 130, 150, 150, 140, 130, 150, 140, 100, 100},
            {140, 150, 120, 125, 115, 114, 110, 130, 140, 160, 100, 100},
            {150, 160, 170, 130, 120, 100, 95, 100, 100, 100, 100, 100},
            {100, 100, 120, 130, 140, 140, 130, 100, 100, 100, 100, 100},
            {140, 155, 170, 140, 95, 100, 130, 155, 170, 180, 100, 100},
            {100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}};
    }

    public EffectSettingParameters() {
        graphEQ = new GraphicEqualizator();
        reverb = new Reverberation();
        surround = new Surround();
    }

    public GraphicEqualizator getGraphEQ() {
        return graphEQ;
    }

    public static int[][] getPresetEqs() {
        // Copies only the outer array; each row is the same object as in PRESET_EQS, so writing
        // into a row returned here changes the preset for every later caller.
        return Arrays.copyOf(PRESET_EQS, PRESET_EQS.length);
    }

    public static class GraphicEqualizator {
        public static final int MIN_BASS_ENHANCE = 0;
        /**
         * Gain runs from -10.0 to 10.0 in steps of 0.1, which gives 201 positions; bass enhance
         * runs from 0 to 100 in steps of 1.
         */
        public static final float MIN_EQULIZATOR_GAIN = -10.0F;
        public static final float STEP_EQULIZATOR_GAIN = 0.1F;
        public static final float MAX_EQULIZATOR_GAIN = 10.0F;
        public static final int MAX_BASS_ENHANCE = 100;
        public static final int STEP_BASS_ENHANCE = 1;
        public static final int SWITCH_BIT_POSTITION = 7;
        public static final int LBA_SWITCH_BIT_POSITION = 14;
        public static final int BASS_GAIN_OFFSET = 44;
        public static final int EQ_GAIN_OFFSET = 0x79; // 121
        public boolean isEnable = false;
        /**
         * Twelve bands, all at 0.0, the middle of the gain range; setEqulizatorGain stores the
         * given array without copying it or checking its length.
         */
        public float[] equlizatorGain = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F};
        public boolean bassEnhanced = false;
        public int bassEnhanceLevel = 0;

        public float[] getEqulizatorGain() {
            return equlizatorGain;
        }

        public void setEqulizatorGain(float[] equlizatorGain) {
            this.equlizatorGain = equlizatorGain;
        }
    }

    public static class Reverberation {
        /* revb */
        public static final int SWITCH_BIT_POSTITION = 8;
        public static final int REVB_MODE_OFFSET = 0x1CA; // 458

        /* g12f */
        public static final float MIN_G12F = -30.0F;
        /**
         * Each reverb gain has a 241-position scale: for g12f, (0.0 - -30.0) / 0.125 = 240 steps
         * plus the end point, and GC gets the same count from a 60-wide range with 0.25 steps.
         */
        public static final float STEP_G12F = 0.125F;
        public static final float MAX_G12F = 0.0F;
        public static final int G12F_OFFSET = 0x1CC; // 460

        /* g11a */
        public static final float MIN_G11A = -15.0F;
        public static final float STEP_G11A = 0.125F;
        public static final float MAX_G11A = 15.0F;
        public static final int G11A_OFFSET = 0x1CD; // 461

        /* gc */
        public static final float MIN_GC = -30.0F;
        public static final float STEP_GC = 0.25F;
        public static final float MAX_GC = 30.0F;
        public static final int GC_OFFSET = 0x1CE; // 462

        /* m1b */
        public static final float MIN_GM1B = -15.0F;
        public static final float STEP_GM1B = 0.125F;
        public static final float MAX_GM1B = 15.0F;
        public static final int GM1B_OFFSET = 0x1CF; // 463

        /* g12w */
        public static final float MIN_G12W = -30.0F;
        public static final float STEP_G12W = 0.125F;
        public static final float MAX_G12W = 0.0F;
        public static final int G12W_OFFSET = 0x1D0; // 464

        /* g11w */
        public static final float MIN_G11W = -30.0F;
        public static final float STEP_G11W = 0.125F;
        public static final float MAX_G11W = 0.0F;
        public static final int G11W_OFFSET = 0x1D1; // 465

        /**
         * All reverb values default to 0, which lies within each range, at the top end for g12f,
         * g12w and g11w.
         */
        public boolean isEnabled = false;

        public int modelIndex = 0;

        public float g11a = 0;

        public float gM1b = 0;

        public float g11w = 0;

        public float g12f = 0;

        public float gC = 0;

        public float g12w = 0;
    }

    public static class Surround {
        public static final int MIN_SURROUND_WIDTH = 0;
        public static final int STEP_SURROUND_WIDTH = 1;
        public static final int MAX_SURROUND_WIDTH = 100;
        public static final int MIN_SURROUND_REFLECTION = 0;
        public static final int STEP_SURROUND_REFLECTION = 1;
        public static final int MAX_SURROUND_REFLECTION = 100;

        public static final int SWITCH_BIT_POSITION = 2;
        public static final int SURROUND_WIDTH_OFFSET = 14;
        public static final int SURROUND_REFLECTION_OFFSET = 0x10; // 16
        public static final int SURROUND_MODE_OFFSET = 0x11; // 17
        public boolean isEnable = false;
        public int modeIndex = 0;
        /**
         * Width and reflection default to 20 and 70, inside the 0 to 100 range with steps of 1.
         */
        public int surroundWidth = 20;
        public int surroundRelfection = 70;
    }

    public static final int FEATURE_SWITCH_OFFSET = 1;
    public static final int RSI_FEATURE_SWITCH_OFFSET = 0xE5; // 229

}
