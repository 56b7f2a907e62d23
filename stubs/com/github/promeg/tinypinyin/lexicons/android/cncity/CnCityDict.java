/**
 * Stand-in for com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict (TinyPinyin's city
 * lexicon, not served by any registry): the readings of Chinese place names whose characters'
 * first readings are wrong (e.g. 重庆 CHONG QING, not ZHONG QING). A short list, not the full
 * lexicon.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {

    private static CnCityDict sInstance;

    private final Map<String, String[]> mWords = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG QING");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("长宁", "CHANG NING");
        put("长白山", "CHANG BAI SHAN");
        put("厦门", "XIA MEN");
        put("番禺", "PAN YU");
        put("六安", "LU AN");
        put("蚌埠", "BENG BU");
    }

    private void put(String word, String pinyin) {
        mWords.put(word, pinyin.split(" "));
    }

    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CnCityDict();
        }
        return sInstance;
    }

    @Override
    public Set<String> words() {
        return mWords.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return mWords.get(word);
    }
}
