/*
 * Converts text to uppercase pinyin without tone marks, character by character. Whitespace and the
 * minus sign are dropped. Punctuation, symbols, ASCII and full-width forms are kept as they are,
 * and other characters are replaced by their pinyin reading. The two block predicates classify
 * characters by Unicode block.
 */
package com.cynezo.app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

	/**
	 * 中文符号的开始位置
	 */
	final static char Chinese_CHAR_START = '\u3001';

	/**
	 * 中文符号的结束位置
	 */
	final static char Chinese_CHAR_END = '\u3011';

	/**
	 * Printable ASCII range, from '!' through '~'.
	 */
	final static char DBC_CHAR_START = '\u0021'; // ASCII起点 !
	final static char DBC_CHAR_END = '\u007E'; // ASCII

	/**
	 * Full-width counterparts of the ASCII range above; each one sits 0xFEE0 above its ASCII
	 * character.
	 */
	final static char SBC_CHAR_START = '\uFF01';
	final static char SBC_CHAR_END = '\uFF5E';

	/**
	 * 中文符号的结束位置
	 */
	final static char Chinese1_CHAR_END = '\u3011';

	/**
	 * 获取汉字拼音
	 */
	public static String getPinyin(String str) {
		// Null returns null, and an empty string gives "".
		if (str == null)
			return str;

		// 01、定义转换格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 01、无音标!!!
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);// 01、大写!!!

		// 02、使用String.toCharArray()方法
		char[] inputStr = str.toCharArray();

		// 定义输出格式
		StringBuilder varOutputStr = new StringBuilder();
		// Branches are tried in order, and the first match decides whether the character is copied
		// or converted.
		for (int i = 0; i < inputStr.length; i++) {
			// 空格去除
			if (Character.isWhitespace(inputStr[i]) || (inputStr[i] == '\u2212')) {
				continue;
			}

			// 03、判断：是否为中文标点符号
			if (isChinesePunctuationLess(inputStr[i])) {
				// This block test runs first, so general and CJK punctuation, half-width and
				// full-width forms, compatibility forms and vertical forms are all copied here.
				varOutputStr.append(inputStr[i]);
			}
			// 04、判断：是否属于中文符号
			else if ((inputStr[i] >= '\u3001') && (inputStr[i] <= '\u3011')) {
				varOutputStr.append(inputStr[i]);
			}
			// 05、判断：是否属于ASCII编码
			else if ((inputStr[i] >= -128) && (inputStr[i] < 127)) {
				// char is unsigned, so the lower bound always holds; this keeps code units 0
				// through 126, for example 'A' or '7'.
				varOutputStr.append(inputStr[i]);
			}
			// 06、判断：是否属于SBC（全角字符）
			else if ((inputStr[i] >= '\uFF01') && (inputStr[i] <= '\uFF5E')) {
				varOutputStr.append(inputStr[i]);
			} else {
				// Only the first reading is used for characters with several. When pinyin4j finds
				// no reading, the array is null, and the generic catch then keeps the original
				// character. Example: "中 国" becomes "ZHONGGUO".
				try {
					// 字符
					varOutputStr.append(PinyinHelper.toHanyuPinyinStringArray(inputStr[i], format)[0]);
				} catch (BadHanyuPinyinOutputFormatCombination e) {

					// On a format error the character is dropped from the output and only the
					// stack trace is printed.
					e.printStackTrace();
				} catch (Exception e) {
					// 其他未知字符
					varOutputStr.append(inputStr[i]);
				}
			}
		}

		return varOutputStr.toString();

	}


	// 中文标点符号
	public static boolean isChinesePunctuation(char c) {
		// Unlike the "Less" variant below, this also returns true for CJK ideograph blocks, so Han
		// characters count as well.
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT) {
			return true;
		}
		return false;
	}

	// 中文标点符号（不含汉字）
	public static boolean isChinesePunctuationLess(char c) {
		// Excludes every ideograph block and adds VERTICAL_FORMS, so it matches symbols only;
		// getPinyin relies on this to copy punctuation while letting Han characters reach
		// conversion.
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
				|| ub == Character.UnicodeBlock.VERTICAL_FORMS) {
			return true;
		}
		return false;
	}


}
