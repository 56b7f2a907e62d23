/**
 * Stand-in for com.github.promeg.pinyinhelper.Pinyin (TinyPinyin, not served by any registry):
 * Chinese to upper-case pinyin without tones through the served pinyin4j, taking the first
 * reading of each character unless a word of an installed dictionary (e.g. CnCityDict) matches
 * there, longest word first.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinDict> sDicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static void init(Config config) {
        sDicts = config.dicts;
    }

    public static Config newConfig() {
        return new Config();
    }

    /**
     * In this stub, only characters from U+4E00 to U+9FA5 count as Chinese, so any other
     * character, including 〇, is returned unchanged. TinyPinyin also treats 〇 as Chinese and gives
     * it the pinyin LING.
     */
    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * The pinyin of a Chinese character, or the character itself.
     */
    private static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT)[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The pinyin of each character of str, joined by separator.
     */
    public static String toPinyin(String str, String separator) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = longestWordAt(str, i);
            if (word != null) {
                for (String pinyin : dictPinyin(word)) {
                    append(result, pinyin, separator);
                }
                i += word.length();
            } else {
                append(result, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return result.toString();
    }

    private static void append(StringBuilder result, String pinyin, String separator) {
        if (result.length() > 0) {
            result.append(separator);
        }
        result.append(pinyin);
    }

    private static String longestWordAt(String str, int start) {
        String longest = null;
        for (PinyinDict dict : sDicts) {
            for (String word : dict.words()) {
                if (str.startsWith(word, start) && (longest == null || word.length() > longest.length())) {
                    longest = word;
                }
            }
        }
        return longest;
    }

    private static String[] dictPinyin(String word) {
        for (PinyinDict dict : sDicts) {
            if (dict.words().contains(word)) {
                return dict.toPinyin(word);
            }
        }
        return null;
    }

    public static final class Config {

        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            dicts.add(dict);
            return this;
        }
    }
}
