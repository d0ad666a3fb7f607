/*
 * Supplies the base manager with the texture atlases to cache and with a set of clip name
 * constants. CacheBitmaps passes three atlas paths to cache_bitmap, the third with a nearest
 * filter option. Both lookup hooks return fresh empty collections, so this subclass adds no
 * id-based or path-based image entries. Clip gathers the sprite names as string constants.
 */
package com.talnotia.basic.bitmapmgr;

import android.util.SparseArray;

import app.melon.gl2drenderer.GL2DRenderer;

import java.util.LinkedList;

public class BitmapMgr extends BitmapMgrCore {
    /**
     * Each path is handed straight to cache_bitmap, so renaming an atlas file means updating its
     * constant here.
     */
    public static final String merged_images = "tex/merged_images.png";
    public static final String merged_images2 = "tex/merged_images2.png";
    public static final String merged_images5 = "tex/merged_images5.png";

    @Override void CacheBitmaps(){
        cache_bitmap( merged_images );
        cache_bitmap( merged_images2 );
        // Only this atlas passes an explicit filter; the other two use the one-argument overload
        // of cache_bitmap.
        cache_bitmap( merged_images5, GL2DRenderer.TEXTURE_FILTER.FILTER_NEAREST );
    }


    @Override
    protected SparseArray<String> get_id_image_name_map(){
        // A new empty map on each call, so this subclass supplies no id-to-name entries.
        return new SparseArray<String>();
    }


    @Override
    protected LinkedList<StringPair > get_path_image_name_list(){
        // Likewise a new empty list, so no path and name pairs are supplied.
        return new LinkedList<StringPair >();
    }



    /**
     * Each constant's value is identical to its field name, for example setting_icon holds
     * "setting_icon"; new clips should follow the same pattern.
     */
    public static class Clip {
        public static final String setting_icon = "setting_icon";
        public static final String pause_icon = "pause_icon";
        public static final String wb_icon = "wb_icon";
        public static final String parentheses_open = "parentheses_open";
        public static final String reset_icon = "reset_icon";
        public static final String minus = "minus";
        public static final String cancel_button_on = "cancel_button_on";
        public static final String plus = "plus";
        public static final String save_button_on = "save_button_on";
        public static final String start_icon = "start_icon";
        public static final String cali_bg = "cali_bg";
        /**
         * Several clips come in pairs, a base name and the same name with a _kr suffix, such as
         * cali_bg and cali_bg_kr.
         */
        public static final String cali_bg_kr = "cali_bg_kr";
        public static final String gauge = "gauge";
        public static final String chart = "chart";
        public static final String needle_shadow = "needle_shadow";
        public static final String needle = "needle";
        public static final String center = "center";
        public static final String dot = "dot";
        /**
         * n0 to n9 run in the order of the digit in their names.
         */
        public static final String n0 = "n0";
        public static final String n1 = "n1";
        public static final String n2 = "n2";
        public static final String n3 = "n3";
        public static final String n4 = "n4";
        public static final String n5 = "n5";
        public static final String n6 = "n6";
        public static final String n7 = "n7";
        public static final String n8 = "n8";
        public static final String n9 = "n9";
        public static final String db = "db";
        public static final String three = "three";
        public static final String three_kr = "three_kr";
        public static final String word_loud_music = "word_loud_music";
        public static final String word_loud_music_kr = "word_loud_music_kr";
        public static final String word_conversation = "word_conversation";
        public static final String word_conversation_kr = "word_conversation_kr";
        public static final String word_motocycle = "word_motocycle";
        public static final String word_motocycle_kr = "word_motocycle_kr";
        public static final String word_whisper = "word_whisper";
        public static final String word_whisper_kr = "word_whisper_kr";
        public static final String word_quiet_library = "word_quiet_library";
        public static final String word_quiet_library_kr = "word_quiet_library_kr";
        public static final String word_threshold_of_pain = "word_threshold_of_pain";
        public static final String word_threshold_of_pain_kr = "word_threshold_of_pain_kr";
        public static final String plus_minus_button_on = "plus_minus_button_on";
        public static final String calibration_icon = "calibration_icon";
    }
}
