/*
 * Holds the keys for character, paragraph and slide text properties as static objects, with static
 * get and set helpers that keep their values as boxed objects in Swing attribute sets. Inherited
 * lookups depend on a DocumentModel stored under DOCUMENT and on the set's own LEVEL, so
 * setDocument and setLevel must be called on a set before its getters can reach document styles;
 * without them, every getter returns its fixed default. Font size is a stored size combined with a
 * scale level measured against FULL_SCALE. applyParagraphDefaults copies inherited paragraph keys
 * into a set.
 */
package com.tf.showviewer.text;

import java.util.Locale;
import java.util.Random;
import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.TabSet;

/**
 * Static attribute keys and accessor helpers over AttributeSet/MutableAttributeSet stores. Most
 * getters check the store first, then recurse into the style returned by getParentStyle, and fall
 * back to a fixed default only when neither has a value. Getters without that recursion (field,
 * symbol, bidi level, soft break, tab set, indices) read only the given store.
 */
public class TextAttributes {

    /**
     * Scale level meaning no change: getFontSize returns the stored size untouched when the level
     * equals this value, and getFontSizeLevel and adjustFontSizeLevel start from it when no level
     * is stored.
     */
    public static final int FULL_SCALE = 1000;
    /**
     * Same value as FULL_SCALE; the shown font-size code compares levels against FULL_SCALE, not
     * this field.
     */
    public static final int DEFAULT_SCALE = 1000;

    // constants
    public static final int UNSET = -1;
    public static final int NONE = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;

    /**
     * Prefix of the level style names below, which come out as "level0" to "level4".
     */
    public static final String LEVEL_KEY_PREFIX = "level";

    public final static String LEVEL0_NAME = LEVEL_KEY_PREFIX + "0";
    public final static String LEVEL1_NAME = LEVEL_KEY_PREFIX + "1";
    public final static String LEVEL2_NAME = LEVEL_KEY_PREFIX + "2";
    public final static String LEVEL3_NAME = LEVEL_KEY_PREFIX + "3";
    public final static String LEVEL4_NAME = LEVEL_KEY_PREFIX + "4";

    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;

    /**
     * Text returned by toString; key objects of this class carry nothing else.
     */
    private String label;

    /**
     * Instances serve as identity keys: equals is not overridden, so two instances with the same
     * label are still different keys.
     */
    TextAttributes(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Created on first use by nextRandomInt and shared by every later caller.
     */
    static Random random = null;

    /**
     * Same value as UNSET; returned by getDefaultTabStop, getExBulletIndex and getSlideIndex when
     * their key is absent.
     */
    public static final int NOT_SET = -1;

    /**
     * Builds the shared Random lazily, then returns its next int; setSoftBreak uses it.
     */
    private static int nextRandomInt() {
        if (random == null) {
            random = new Random();
        }
        return random.nextInt();
    }

    /**
     * NAME and RESOLVER alias Swing's standard name and resolve-parent keys, so code using these
     * constants reads the same entries Swing itself uses.
     */
    public static final Object NAME = AttributeSet.NameAttribute;
    public static final Object RESOLVER = AttributeSet.ResolveAttribute;
    public static final Object COMPOSED_TEXT = new TextAttributes("composed text");
    /**
     * setSoftBreak stores a random Integer under this key, so two sets with the same soft-break
     * flag usually differ in content and compare unequal under Swing's content-based equality.
     */
    public static final Object DUMMY = new TextAttributes("dummy");
    /**
     * Holds the DocumentModel that findDocument casts back; every inherited lookup starts from
     * this entry.
     */
    public static final Object DOCUMENT = new TextAttributes("Document");


    /**
     * Stored as an Integer; getFontSize applies the scale level from FONT_SIZE_LEVEL before
     * returning it.
     */
    public static final Object FONT_SIZE = new CharAttributeKey("fontsize", null);
    public static final Object BOLD = new CharAttributeKey("bold", null);
    public static final Object ITALIC = new CharAttributeKey("italic", null);
    public static final Object EMBOSS = new CharAttributeKey("emboss", null);
    public static final Object SHADOW = new CharAttributeKey("shadow", null);
    public static final Object UNDERLINE = new CharAttributeKey("underline", null);

    /**
     * @see #setSuperscript
     * @see #setSubscript
     */
    public static final Object SUPERSCRIPT = new CharAttributeKey("superscript", null);
    /**
     * SUPERSCRIPT and SUBSCRIPT are both rewritten by setScriptPercent, so the sign of the percent
     * and these flags stay in step when that setter is used.
     */
    public static final Object SUBSCRIPT = new CharAttributeKey("subscript", null);
    public static final Object STRIKETHROUGH = new CharAttributeKey("strikethrough", null);

    public static final Object ICON = new CharAttributeKey("icon", null);

    public static final Object BIDI_LEVEL = new CharAttributeKey("bidiLevel", null);
    /**
     * Signed percent: positive selects superscript, negative subscript, zero neither (see
     * setScriptPercent).
     */
    public static final Object SCRIPT_PERCENT = new CharAttributeKey("ScriptPercent", null);

    // font related attributes
    public static final Object FONT_COLOR_INDEX = new CharAttributeKey("fontcolorindex", null);
    public static final Object FONT_INDEX_LATIN = new CharAttributeKey("fontindexlatin", null);
    public static final Object FONT_INDEX_ASIA = new CharAttributeKey("fontindexasia", null);
    public static final Object FONT_INDEX_CS = new CharAttributeKey("fontindexcs", null);
    /**
     * When true, getFontIndex ignores the character type and returns the symbol font index.
     */
    public static final Object IS_SYMBOL = new CharAttributeKey("issymbol", null);
    public static final Object FONT_SYMBOL = new CharAttributeKey("fontsymbol", null);
    public static final Object FONT_INDEX_SYMBOL = new CharAttributeKey("fontIndexSymbol", null);
    /**
     * Chooses which font index getFontIndex returns: 0 Latin, 1 Asian, 2 complex script, -1 none.
     */
    public static final Object FONT_CHAR_TYPE = new CharAttributeKey("fontCharType", null);

    public static final Object SOFT_BREAK = new CharAttributeKey("SoftBreak", null);
    public static final Object EX_BULLET_INDEX = new CharAttributeKey("exBulletIndex", null);
    /**
     * FIELD and the field type keys are read only from the given set, never from a parent style.
     */
    public static final Object FIELD = new CharAttributeKey("Field", null);
    public static final Object FIELD_TYPE = new CharAttributeKey("FieldType", null);
    public static final Object FIELD_DATE_TYPE = new CharAttributeKey("FieldDateType", null);
    public static final Object FIELD_DATA = new CharAttributeKey("FieldData", null);

    /**
     * Read by two getters with different defaults: getLocale falls back to Locale.getDefault(),
     * getInputLocale to Locale.ENGLISH.
     */
    public static final Object INPUT_LOCALE = new CharAttributeKey("InputLocale", null);

    /** The styled text (java.text.AttributedString) a run is drawn from. */
    public static final Object ATTRIBUTED_TEXT = new CharAttributeKey("AttributedText", null);

	/**
	 * Returns the input locale of the run, or the default locale when none is set.
	 */
	public static Locale getLocale(AttributeSet store) {
		// The instanceof test also sends a value of another type to the default locale instead of
		// throwing.
		Object locale = store.getAttribute(INPUT_LOCALE);
		return (locale instanceof Locale) ? (Locale) locale : Locale.getDefault();
	}

    /**
     * The level of a font increasing or decreasing
     */
    public static final Object FONT_SIZE_LEVEL = new CharAttributeKey("FontSizeLevel", null);

    /**
     * getHyperlinkIndex returns -1 when this key is absent.
     */
    public static final Object HYPERLINK_INDEX = new CharAttributeKey("HyperlinkIndex", null);

    public static final Object EXTERNAL_HYPERLINK_OBJECT = new CharAttributeKey("ExternalHyperlinkObject", null);

    /**
     * The indent getters try the DocumentModel's per-level value before any parent style, unlike
     * the other paragraph keys.
     */
    public static final Object FIRST_LINE_INDENT = new ParagraphAttributeKey("FirstLineIndent", null);
    public static final Object LEFT_INDENT = new ParagraphAttributeKey("LeftIndent", null);
    public static final Object RIGHT_INDENT = new ParagraphAttributeKey("RightIndent", null);

    public static final Object LINE_SPACING = new ParagraphAttributeKey("LineSpacing", null);
    public static final Object SPACE_ABOVE = new ParagraphAttributeKey("SpaceAbove", null);
    public static final Object SPACE_BELOW = new ParagraphAttributeKey("SpaceBelow", null);

    // Alignment
    public static final Object ALIGNMENT = new ParagraphAttributeKey("Alignment", null);
    /**
     * Read only from the given set; getTabSet returns null when absent, with no parent lookup.
     */
    public static final Object TAB_SET = new ParagraphAttributeKey("TabSet", null);
    public static final Object DEFAULT_TAB_STOP = new ParagraphAttributeKey("DefaultTabStop", null);
    public static final Object ORIENTATION = new ParagraphAttributeKey("Orientation", null);

    /**
     * Each bullet getter type-checks the stored value, and a value of the wrong type returns the
     * default at once without consulting the parent style.
     */
    public static final Object BULLET_ON = new ParagraphAttributeKey("BulletOn", null);
    public static final Object BULLET_FONT_INDEX = new ParagraphAttributeKey("BulletFontIndex", null);
    public static final Object BULLET_CHAR = new ParagraphAttributeKey("BulletChar", null);
    /**
     * Must hold a Long; getBulletColorIndex returns 0 for any other type, such as an Integer.
     */
    public static final Object BULLET_COLOR_INDEX = new ParagraphAttributeKey("BulletColorIndex", null);
    public static final Object BULLET_SIZE = new ParagraphAttributeKey("BulletSize", null);
    public static final Object BULLET_FONT_ON = new ParagraphAttributeKey("BulletFontOn", null);
    public static final Object BULLET_COLOR_ON = new ParagraphAttributeKey("BulletColorOn", null);
    public static final Object BULLET_SIZE_ON = new ParagraphAttributeKey("BulletSizeOn", null);

    public static final Object BULLET_IMAGE_ON = new ParagraphAttributeKey("BulletImageOn", null);
    public static final Object BULLET_IMAGE_INDEX = new ParagraphAttributeKey("BulletImageIndex", null);

    public static final Object BULLET_NUMBERED_ON = new ParagraphAttributeKey("BulletNumberedOn", null);
    public static final Object BULLET_NUMBER_KIND = new ParagraphAttributeKey("BulletNumberKind", null);
    public static final Object BULLET_NUMBER_CHAR = new ParagraphAttributeKey("BulletNumberChar", null);
    /**
     * Defaults to 1 rather than 0, both when unset everywhere and when the stored value is not an
     * Integer.
     */
    public static final Object BULLET_NUMBER_START = new ParagraphAttributeKey("BulletNumberStart", null);

    /**
     * Selects which document style getParentStyle returns; it is read only from the set itself,
     * with 0 when absent.
     */
    public static final Object LEVEL = new ParagraphAttributeKey("Level", null);

    /**
     * getter default is true, the only paragraph flag here that defaults to on.
     */
    public static final Object ALLOW_KOREAN_WORD_BREAK = new ParagraphAttributeKey("AllowKoreanWordBreak", null);
    public static final Object HANGING_PUNCTUATION = new ParagraphAttributeKey("HangingPunctuation", null);

    public static final Object LINE_BREAK = new ParagraphAttributeKey("LineBreak", null);

    public static final Object FONT_ALIGNMENT = new ParagraphAttributeKey("fontalignment", null);

    /**
     * @return The unique number which represents this slide's position
     * in this presentation.
     */
    public static final Object SLIDE_INDEX = new SlideAttributeKey("SlideIndex", null);

    /**
     * @return the affiliated text's index.
     */
    public static final Object TEXT_INDEX = new SlideAttributeKey("TextIndex", null);

    /**
     * body나 title. 메모, comment 등일 수 도 있다.
     */
    public static final Object TEXT_TYPE = new SlideAttributeKey("TextType", null);

    /** Marks a heading line of the outline (a slide's title). */
    public static final Object HEADING = new SlideAttributeKey("Heading", null);

    /** The run attributes a new line of the outline starts with. */
    public static final Object CHARACTER_STYLE = new CharAttributeKey("CharacterStyle", null);

	/**
	 * @return the text type
	 */
    public static int getTextType(AttributeSet model) {
		// The cast throws ClassCastException if a non-Integer is stored; no parent style is
		// consulted.
		Integer value = (Integer) model.getAttribute(TextAttributes.TEXT_TYPE);
		if (value != null) {
			return value.intValue();
		} else {
			// 4 is returned when no text type is set, which isBodyText does not count as body.
			return 4;
		}
    }

	public static void setTextType(MutableAttributeSet model, int value) {
		model.addAttribute(TEXT_TYPE, new Integer(value));
    }

	public static boolean isBodyText(AttributeSet model) {
		// True only for types 0 and 6, so an unset type (4) is not body text.
		return getTextType(model) == 0
			|| getTextType(model) == 6;
    }

    public static void setField(MutableAttributeSet model, boolean field) {
		model.addAttribute(FIELD, Boolean.valueOf(field));
    }

	public static boolean isField(AttributeSet model) {
		// No inheritance: a field flag on a parent style is not seen here.
		Boolean ret = (Boolean)model.getAttribute(FIELD);
		if (ret != null) {
			return ret.booleanValue();
		}
		return false;
	}

	public static void setFieldType(MutableAttributeSet model, int value) {
		model.addAttribute(FIELD_TYPE, new Integer(value));
	}

	public static int getFieldType(AttributeSet model) {
		Integer ret = (Integer)model.getAttribute(FIELD_TYPE);
		if (ret != null) {
			return ret.intValue();
		}
		return 0;
	}

	public static void setFieldDateType(MutableAttributeSet model, int arg) {
		model.addAttribute(FIELD_DATE_TYPE, new Integer(arg));
	}

	public static int getFieldDateType(AttributeSet model) {
		Integer ret = (Integer) model.getAttribute(FIELD_DATE_TYPE);
		if (ret != null) {
			return ret.intValue();
		}
		// -1 when unset, unlike getFieldType, which returns 0.
		return -1;
	}

	/**
	 * No inheritance, and getParentStyle calls this, so each set or style picks its parent style
	 * from its own LEVEL.
	 */
	public static int getLevel(AttributeSet model) {
		Integer ret = (Integer)model.getAttribute(LEVEL);
		if (ret != null) {
			return ret.intValue();
		}
		return 0;
	}

	public static void setLevel(MutableAttributeSet model, int value) {
		model.addAttribute(LEVEL, new Integer(value));
    }

	/**
	 * Example: a run without EMBOSS whose level-1 document style holds true returns true; with no
	 * DocumentModel it returns false. Recursion ends only when a style holds the key or its own
	 * getParentStyle gives null.
	 */
	public static boolean isEmboss(AttributeSet store) {
		Boolean ret = (Boolean)store.getAttribute(EMBOSS);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrStore = getParentStyle(store);
			if (attrStore != null) {
				return isEmboss(attrStore);
			}
		}
		return false;
    }

	public static void setEmboss(MutableAttributeSet store, boolean arg) {
		store.addAttribute(EMBOSS, Boolean.valueOf(arg));
    }

	public static boolean isShadow(AttributeSet store) {
		Boolean ret = (Boolean)store.getAttribute(SHADOW);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style paraStore = getParentStyle(store);
			if (paraStore != null) {
				return isShadow(paraStore);
			}
		}
		return false;
    }

	public static void setShadow(MutableAttributeSet store, boolean arg) {
		store.addAttribute(SHADOW, Boolean.valueOf(arg));
    }

	public static boolean isSymbol(AttributeSet model) {
		Boolean ret = (Boolean)model.getAttribute(IS_SYMBOL);
		if (ret != null) {
			return ret.booleanValue();
		}
		return false;
    }

	public static void setSymbol(MutableAttributeSet model, boolean symbol) {
		model.addAttribute(IS_SYMBOL, Boolean.valueOf(symbol));
    }

	/**
	 * Read only from this set; 0 when absent.
	 */
	public static int getBidiLevel(AttributeSet atStore) {

		Integer ret = (Integer) atStore.getAttribute(BIDI_LEVEL);

		if (ret != null) {
			return ret.intValue();
		} else {
			return 0;
		}
	}

	public static void setBidiLevel(MutableAttributeSet atStore, int level) {
		atStore.addAttribute(BIDI_LEVEL, new Integer(level));
	}

	/**
	 * Reads the stored character type with no inheritance; 0 when absent, the same as the Latin
	 * branch in getFontIndex.
	 */
	public static int getFontCharType(AttributeSet model) {
		Integer i = (Integer) model.getAttribute(FONT_CHAR_TYPE);
		if (i != null) {
			return i.intValue();
		}
		return 0;
	}

	public static void setFontCharType(MutableAttributeSet model, int fontCharType) {
		model.addAttribute(FONT_CHAR_TYPE, new Integer(fontCharType));
	}


	public static int getFontIndex(AttributeSet model) {

		// The symbol flag takes precedence over the character type; getFontIndexSymbol returns -1
		// when no symbol index is set anywhere.
		if (isSymbol(model)) {
			return getFontIndexSymbol(model);
		}
		// The character type is read from this set only, while the font index getters it calls do
		// inherit.
		Integer i = (Integer) model.getAttribute(FONT_CHAR_TYPE);
		if (i != null) {
			// Example: type 1 returns getFontIndexAsia, type -1 returns -1 directly, and any value
			// outside -1 to 2 falls through to the Latin index below.
			switch (i.intValue()) {
				case -1:
					return -1;
				case 0:
					return getFontIndexLatin(model);
				case 1:
					return getFontIndexAsia(model);
				case 2:
					return getFontIndexCs(model);
			}
		}
		// No character type, or an unmatched one, selects the Latin font index.
		return getFontIndexLatin(model);
	}


	public static int getFontSize(AttributeSet attrStore) {
		// The two branches scale differently: a set that has its own FONT_SIZE uses
		// getFontSizeLevel, which inherits a level, while a set without one applies only its own
		// level on top of the parent's already-scaled size.
		Integer fontSize = (Integer)attrStore.getAttribute(FONT_SIZE);
		if (fontSize == null) {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				int orgSize = getFontSize(attrSet);
				// Only this store's own level is read here, because the parent's level is already
				// applied inside the parent's getFontSize.
				Integer ownLevel = (Integer) attrStore.getAttribute(FONT_SIZE_LEVEL);
				// Example: parent size 18 at level 1000 and no own level gives 18; an own level
				// other than FULL_SCALE is passed to ScaleUtil.scale with 18.
				int level = ownLevel != null ? ownLevel.intValue() : TextAttributes.FULL_SCALE;
				if (level == TextAttributes.FULL_SCALE) {
					return orgSize;
				} else {
					return ScaleUtil.scale(orgSize, level);
				}
			}
			// 10 is the size used when neither the set nor any document style has FONT_SIZE; no
			// level is applied to it.
			return 10;
		} else {
			int orgSize = fontSize.intValue();
			// Example: own size 20 with no own level but a parent style level of 1200 passes 20
			// and 1200 to ScaleUtil.scale.
			int level = getFontSizeLevel(attrStore);
			if (level == TextAttributes.FULL_SCALE) {
				return orgSize;
			} else {
				return ScaleUtil.scale(orgSize, level);
			}
		}
	}

	public static void setFontSize(MutableAttributeSet attrStore, int size) {
		attrStore.addAttribute(FONT_SIZE, new Integer(size));
	}

	/**
	 * Returns the line height factor for the font size.
	 */
	public static float getSizeFactor(AttributeSet attrStore) {
		// Uses the scaled size from getFontSize. Worked values: size 10 gives 20.0, 12 gives 10.0,
		// 30 gives 20.0, 45 gives 1.0, 100 gives 0.5 and 250 gives 0.05.
		int fontSize = getFontSize(attrStore);
		final int getHeightMul = 20;
		if (fontSize < 11) return getHeightMul / 1f;
		else if (fontSize < 16) return getHeightMul / 2f;
		else if (fontSize < 40) return getHeightMul / 1f;
		else if (fontSize < 50) return getHeightMul / 20f;
		else if (fontSize < 200) return getHeightMul / 40f;
		else return getHeightMul / 400f;
	}

	/**
	 * getter/setter for the document.
	 */
	public static DocumentModel getDocument(AttributeSet attrStore) {
		// Returns null when the set has no DOCUMENT; otherwise asks the model for its document of
		// the model's current style type.
		DocumentModel dm = findDocument(attrStore);
		if (dm == null) {
			return null;
		}
		return dm.getDocument(dm.getStyleType());
	}

	/**
	 * 가장 가까운 Document의 스타일 중 타입('leveln')과 레벨(n)에 해당되는 스타일을 리턴
	 */
	public static Style getParentStyle(AttributeSet attrStore) {
		// Returns null when the set has no DocumentModel. The style type comes from the model, and
		// the level from this set's own LEVEL (default 0).
		DocumentModel dm = findDocument(attrStore);
		if (dm == null) {
			return null;
		}
		int type = dm.getStyleType();
		int level = getLevel(attrStore);
		return dm.getStyle(type, level);
	}

	public static DocumentModel findDocument(AttributeSet model) {
		// The cast throws ClassCastException if something other than a DocumentModel was stored
		// under DOCUMENT.
		Object doc = model.getAttribute(DOCUMENT);
		if (doc == null) {
			return null;
		}
		return (DocumentModel) doc;
	}

	/**
	 * Needed before any inherited getter can reach document styles.
	 */
	public static void setDocument(MutableAttributeSet attrStore, DocumentModel document) {
		attrStore.addAttribute(DOCUMENT, document);
	}

	//===========================================================================================================
	// font attributes
	//===========================================================================================================

	/**
	 * getter/setter for font attributes
	 */
	public static boolean isBold(AttributeSet attrStore) {
		// Same lookup as isEmboss: own value, then the level style, then false.
		Boolean ret = (Boolean) attrStore.getAttribute(BOLD);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				return isBold(attrSet);
			}
		}
		return false;
	}

	public static void setBold(MutableAttributeSet attrStore, boolean bold) {
		attrStore.addAttribute(BOLD, Boolean.valueOf(bold));
	}

	public static boolean isItalic(AttributeSet attrStore) {
		Boolean ret = (Boolean) attrStore.getAttribute(ITALIC);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				return isItalic(attrSet);
			}
		}
		return false;
	}

	public static void setItalic(MutableAttributeSet attrStore, boolean italic) {
		attrStore.addAttribute(ITALIC, Boolean.valueOf(italic));
	}

	public static boolean isUnderline(AttributeSet attrStore) {
		Boolean ret = (Boolean) attrStore.getAttribute(UNDERLINE);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				return isUnderline(attrSet);
			}
		}
		return false;
	}

	public static void setUnderline(MutableAttributeSet attrStore, boolean under) {
		attrStore.addAttribute(UNDERLINE, Boolean.valueOf(under));
	}

	public static boolean isSuperscript(AttributeSet attrStore) {
		Boolean ret = (Boolean) attrStore.getAttribute(SUPERSCRIPT);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				return isSuperscript(attrSet);
			}
		}
		return false;
	}

	public static void setSuperscript(MutableAttributeSet attrStore, boolean ss) {
		attrStore.addAttribute(SUPERSCRIPT, Boolean.valueOf(ss));
	}

	public static boolean isSubscript(AttributeSet attrStore) {
		Boolean ret = (Boolean) attrStore.getAttribute(SUBSCRIPT);
		if (ret != null) {
			return ret.booleanValue();
		} else {
			Style attrSet = getParentStyle(attrStore);
			if (attrSet != null) {
				return isSubscript(attrSet);
			}
		}
		return false;
	}

	public static void setSubscript(MutableAttributeSet attrStore, boolean ss) {
		attrStore.addAttribute(SUBSCRIPT, Boolean.valueOf(ss));
	}

	/**
	 * @see #setSuperscript
	 */
	public static int getScriptPercent(AttributeSet attrStore) {
		// Inherited like the flags; 0 when nothing is set anywhere, which matches "no script".
		Integer ret = (Integer)attrStore.getAttribute(SCRIPT_PERCENT);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pAttrStore = getParentStyle(attrStore);
			if (pAttrStore != null) {
				return getScriptPercent(pAttrStore);
			}
		}
		return 0;
	}

	/**
	 * Versatile version to set super/sub/no script. Possible input is..
	 * <ul>
	 *	<li>  50%: as superscript of 50 percent of running text leading.
	 *	<li> -50%: as subscript of the same height of its superscript potential (50 percent of it).
	 *	<li>   0%: make both superscript and subscript false.
	 * </ul>
	 * @param ss: positive value means gap in percentage between baseline and the script's bottom.
	 */
	public static void setScriptPercent(MutableAttributeSet attrStore, int ss) {
		// The percent is written first, then both flags. Example: -50 stores -50, superscript
		// false and subscript true; 0 clears both flags.
		attrStore.addAttribute(SCRIPT_PERCENT, new Integer(ss));
		if (ss > 0) {
			setSuperscript(attrStore, true);
			setSubscript(attrStore, false);
		} else if (ss < 0) {
			setSuperscript(attrStore, false);
			setSubscript(attrStore, true);
		} else {
			setSuperscript(attrStore, false);
			setSubscript(attrStore, false);
		}
	}

	public static boolean isBulletOn(AttributeSet paraStore) {
		// A non-Boolean value stops the search here and gives false, hiding any value in the
		// parent style.
		Object ret = paraStore.getAttribute(BULLET_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_ON, Boolean.valueOf(on));
	}

	public static boolean isBulletFontOn(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_FONT_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletFontOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletFontOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_FONT_ON, Boolean.valueOf(on));
	}

	public static boolean isBulletColorOn(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_COLOR_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletColorOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletColorOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_COLOR_ON, Boolean.valueOf(on));
	}

	public static boolean isBulletSizeOn(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_SIZE_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletSizeOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletSizeOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_SIZE_ON, Boolean.valueOf(on));
	}


	public static boolean isSoftBreak(AttributeSet store) {
		// Read only from the given set; false when absent.
		Boolean ret = (Boolean)store.getAttribute(SOFT_BREAK);
		if (ret != null) {
			return ret.booleanValue();
		}
		return false;
    }

	public static void setSoftBreak(MutableAttributeSet store, boolean arg) {
		// The random DUMMY value written next makes sets differing only in this call unlikely to
		// compare equal.
		store.addAttribute(SOFT_BREAK, Boolean.valueOf(arg));
		store.addAttribute(DUMMY, Integer.valueOf(nextRandomInt()));
    }

	public static boolean isBulletImageOn(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_IMAGE_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletImageOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletImageOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_IMAGE_ON, Boolean.valueOf(on));
	}

	/**
	 * Inherited like the flags; a value that is not an Integer gives 0 without a parent lookup.
	 */
	public static int getBulletImageIndex(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_IMAGE_INDEX);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer) ret).intValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletImageIndex(pParaStore);
			}
		}
		return 0;
	}

	public static void setBulletImageIndex(MutableAttributeSet paraStore, int index) {
		paraStore.addAttribute(BULLET_IMAGE_INDEX, new Integer(index));
	}

	public static boolean isBulletNumberedOn(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_NUMBERED_ON);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			} else {
				return false;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isBulletNumberedOn(pParaStore);
			}
		}
		return false;
	}

	public static void setBulletNumberedOn(MutableAttributeSet paraStore, boolean on) {
		paraStore.addAttribute(BULLET_NUMBERED_ON, Boolean.valueOf(on));
	}

	public static int getBulletNumberKind(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_NUMBER_KIND);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer) ret).intValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletNumberKind(pParaStore);
			}
		}
		return 0;
	}

	public static void setBulletNumberKind(MutableAttributeSet paraStore, int kind) {
		paraStore.addAttribute(BULLET_NUMBER_KIND, new Integer(kind));
	}

	/**
	 * Example: no start value anywhere gives 1, so numbering begins at 1 unless a set or style
	 * overrides it.
	 */
	public static int getBulletNumberStart(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_NUMBER_START);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer) ret).intValue();
			} else {
				return 1;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletNumberStart(pParaStore);
			}
		}
		return 1;
	}

	public static void setBulletNumberStart(MutableAttributeSet paraStore, int kind) {
		paraStore.addAttribute(BULLET_NUMBER_START, new Integer(kind));
	}

	public static int getBulletFontIndex(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_FONT_INDEX);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer)ret).intValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletFontIndex(pParaStore);
			}
		}
		return 0;
	}
	public static void setBulletFontIndex(MutableAttributeSet paraStore, int index) {
		paraStore.addAttribute(BULLET_FONT_INDEX, new Integer(index));
	}

	/**
	 * Only a Long is accepted; an Integer stored here gives 0 instead of throwing, unlike
	 * getFontColorIndex.
	 */
	public static long getBulletColorIndex(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_COLOR_INDEX);
		if (ret != null) {
			if (ret instanceof Long) {
				return ((Long) ret).longValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletColorIndex(pParaStore);
			}
		}
		return 0;
	}

	public static void setBulletColorIndex(MutableAttributeSet paraStore, long index) {
		paraStore.addAttribute(BULLET_COLOR_INDEX, new Long(index));
	}

	public static int getBulletSize(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_SIZE);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer) ret).intValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletSize(pParaStore);
			}
		}
		return 0;
		}

	public static void setBulletSize(MutableAttributeSet paraStore, int size) {
		paraStore.addAttribute(BULLET_SIZE, new Integer(size));
	}

	/**
	 * The bullet character is kept as an int code; 0 when absent everywhere or stored as another
	 * type.
	 */
	public static int getBulletChar(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(BULLET_CHAR);
		if (ret != null) {
			if (ret instanceof Integer) {
				return ((Integer) ret).intValue();
			} else {
				return 0;
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getBulletChar(pParaStore);
			}
		}
		return 0;
		}

	public static void setBulletChar(MutableAttributeSet paraStore, int ch) {
		paraStore.addAttribute(BULLET_CHAR, new Integer(ch));
	}

	public static void setLineBreak(MutableAttributeSet store, boolean lb) {
		store.addAttribute(LINE_BREAK, Boolean.valueOf(lb));
	}

	public static boolean isLineBreak(AttributeSet store) {
		// No inheritance: only this set's own Boolean counts, and anything else gives false.
		Object ret = store.getAttribute(LINE_BREAK);
		if (ret != null && ret instanceof Boolean) {
			return ((Boolean) ret).booleanValue();
		} else {
			return false;
		}
	}

	/**
	 * 한글 줄 나눔 시 단위를 단어 어절로 할 것인지에 대한 설정값을 얻음.
	 * @param paraStore 단락 속성을 가진 객체
	 * @return 단어 단위 줄 나눔 사용 여부는 true, 글자 단위 줄 나눔 사용여부는 false
	 */
	public static boolean isAllowKoreanWordBreak(AttributeSet paraStore) {
		Object ret = paraStore.getAttribute(ALLOW_KOREAN_WORD_BREAK);
		// A present non-Boolean value skips both the Boolean branch and the parent lookup, ending
		// at the default true below.
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if( pParaStore != null ) {
				return isAllowKoreanWordBreak(pParaStore);
			}
		}
		return true;
	}

	/**
	 * 한글 줄 나눔 시 단위를 단어 어절로 할 것인지에 대한 설정값을 지정함.
	 * @param paraStore 단락 속성을 가진 객체
	 * @param allow 단어 단위 줄 나눔 사용 여부는 true, 글자 단위 줄 나눔 사용여부는 false
	 */
	public static void setAllowKoreanWordBreak(MutableAttributeSet paraStore, boolean allow) {
		paraStore.addAttribute(ALLOW_KOREAN_WORD_BREAK, Boolean.valueOf(allow));
	}

	/**
	 * 한글 줄 나눔 시 특수기호의 컨트롤을 사용할지에 대한 설정값을 얻음.
	 * @param paraStore 단락 속성을 가진 객체
	 * @return 특수기호 컨트롤 사용은 true, 글자 단위 줄나눔은 false
	 */
	public static boolean isHangingPunctuation(AttributeSet paraStore) {
		// A present non-Boolean value ends at false without consulting the parent style.
		Object ret = paraStore.getAttribute(HANGING_PUNCTUATION);
		if (ret != null) {
			if (ret instanceof Boolean) {
				return ((Boolean) ret).booleanValue();
			}
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return isHangingPunctuation(pParaStore);
			}
		}
		return false;
	}

	/**
	 * 한글 줄 나눔 시 특수기호의 컨트롤을 사용할지에 대한 설정값을 지정함.
	 * @param paraStore 단락 속성을 가진 객체
	 * @param isHanging 특수기호 컨트롤 사용은 true, 글자 단위 줄나눔은 false
	 */
	public static void setHangingPunctuation(MutableAttributeSet paraStore, boolean isHanging) {
		paraStore.addAttribute(HANGING_PUNCTUATION, Boolean.valueOf(isHanging));
	}

	public static int getFontAlignment(AttributeSet attrStore) {
		// The cast throws ClassCastException for a non-Integer; when absent everywhere the result
		// is 0.
		Integer ret = (Integer)attrStore.getAttribute(FONT_ALIGNMENT);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pAttrStore = getParentStyle(attrStore);
			if (pAttrStore != null) {
				return getFontAlignment(pAttrStore);
			}
		}
		return 0;
	}

	public static void setFontAlignment(MutableAttributeSet attrStore, int pValue) {
		attrStore.addAttribute(FONT_ALIGNMENT, new Integer(pValue));
	}

	/**
	 * Order: own value, then the DocumentModel's value for this level, then, if that is -1, the
	 * parent style's own FIRST_LINE_INDENT read directly without recursion. If the parent lacks
	 * it, -1 is returned; with no DocumentModel, 0.
	 */
	public static int getFirstLineIndent(AttributeSet paraStore) {
		float point = 0;
		Integer ret = (Integer)paraStore.getAttribute(FIRST_LINE_INDENT);
		if (ret != null)
			point = ret.intValue();
		else {
			int level = getLevel(paraStore);
			DocumentModel dm = findDocument(paraStore);
			if (dm != null) {
				// Example: a level-2 paragraph with no own indent gets the model's level-2 value,
				// such as 36, and returns 36.
				point = dm.getFirstLineIndent(level);
				if (point == -1) {
					// Default Spacing(-1)일 경우 상위 스타일에서 읽는다.
					Style attrSet = getParentStyle(paraStore);
					if (attrSet != null) {
						Integer parentPoint = (Integer)attrSet.getAttribute(FIRST_LINE_INDENT);
						if (parentPoint != null)
							return parentPoint.intValue();
					}
				}
			}
		}
		return (int) point;
	}

	public static void setFirstLineIndent(MutableAttributeSet paraStore, int point) {
		paraStore.addAttribute(FIRST_LINE_INDENT, new Integer(point));
	}

	/**
	 * Like getFirstLineIndent, but the -1 case recurses through getLeftIndent on the parent style.
	 * With no parent style the result stays -1; with no DocumentModel it is 0.
	 */
	public static int getLeftIndent(AttributeSet paraStore) {
		double point = 0;
		Integer ret = (Integer)paraStore.getAttribute(LEFT_INDENT);
		if (ret != null)
			point = ret.intValue();
		else {
			int level = getLevel(paraStore);
			DocumentModel dm = findDocument(paraStore);
			if (dm != null) {
				point = dm.getLeftIndent(level);
				if (point == -1) {
					Style attrSet = getParentStyle(paraStore);
					if (attrSet != null)
						point = getLeftIndent(attrSet);
				}
			}
		}
		return (int) point;
	}

	public static void setLeftIndent(MutableAttributeSet paraStore, int point) {
		paraStore.addAttribute(LEFT_INDENT, new Integer(point));
	}

	/**
	 * Inherited through level styles; 0 when nothing is set.
	 */
	public static int getLineSpacing(AttributeSet paraStore) {
		Integer ret = (Integer)paraStore.getAttribute(LINE_SPACING);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getLineSpacing(pParaStore);
			}
		}
		return 0;
	}

	public static void setLineSpacing(MutableAttributeSet paraStore, int spacing) {
		paraStore.addAttribute(LINE_SPACING, new Integer(spacing));
	}

	public static int getSpaceAbove(AttributeSet paraStore) {
		Integer ret = (Integer)paraStore.getAttribute(SPACE_ABOVE);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getSpaceAbove(pParaStore);
			}
		}
		return 0;
	}

	public static void setSpaceAbove(MutableAttributeSet paraStore, int spaceAbove) {
		paraStore.addAttribute(SPACE_ABOVE, new Integer(spaceAbove));
	}

	public static int getSpaceBelow(AttributeSet paraStore) {
		Integer ret = (Integer)paraStore.getAttribute(SPACE_BELOW);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getSpaceBelow(pParaStore);
			}
		}
		return 0;
	}

	public static void setSpaceBelow(MutableAttributeSet paraStore, int spaceBelow) {
		paraStore.addAttribute(SPACE_BELOW, new Integer(spaceBelow));
	}

	/**
	 * Inherited through level styles; 0 when absent everywhere.
	 */
	public static int getAlignment(AttributeSet paraStore) {
		Integer ret = (Integer)paraStore.getAttribute(ALIGNMENT);
		if (ret != null) {
			return ret.intValue();
		} else {
			Style pParaStore = getParentStyle(paraStore);
			if (pParaStore != null) {
				return getAlignment(pParaStore);
			}
		}
		return 0;
	}

	public static void setAlignment(MutableAttributeSet paraStore, int alignment) {
		paraStore.addAttribute(ALIGNMENT, new Integer(alignment));
	}

	public static TabSet getTabSet(AttributeSet paraStore) {
		return (TabSet)paraStore.getAttribute(TAB_SET);
	}

	public static void setTabSet(MutableAttributeSet paraStore, TabSet tabStopSet) {
		paraStore.addAttribute(TAB_SET, tabStopSet);
	}

	/**
	 * Not inherited; NOT_SET (-1) when absent.
	 */
	public static int getDefaultTabStop(AttributeSet paraStore) {
		Integer ret = (Integer)paraStore.getAttribute(DEFAULT_TAB_STOP);
		if (ret != null) {
			return ret.intValue();
		}
		return NOT_SET;
	}

	public static void setDefaultTabStop(MutableAttributeSet paraStore, int gap) {
		paraStore.addAttribute(DEFAULT_TAB_STOP, new Integer(gap));
	}

	/**
	 * The Latin, Asian and complex-script index getters share one pattern: own value, parent
	 * style, then 0.
	 */
	public static int getFontIndexLatin(AttributeSet model) {
		Integer num = (Integer) model.getAttribute(FONT_INDEX_LATIN);
		if (num != null) {
			return num.intValue();
		} else {
			Style pParaStore = getParentStyle(model);
			if (pParaStore != null) {
				return getFontIndexLatin(pParaStore);
			}
		}
		return 0;
	}

	public static void setFontIndexLatin(MutableAttributeSet model, int num) {
		model.addAttribute(FONT_INDEX_LATIN, new Integer(num));
	}


	public static int getFontIndexAsia(AttributeSet model) {
		Integer num = (Integer) model.getAttribute(FONT_INDEX_ASIA);

		if (num != null) {
			return num.intValue();
		} else {
			Style pStore = getParentStyle(model);

			if (pStore != null) {
				return getFontIndexAsia(pStore);
			}
		}

		return 0;
	}

	public static void setFontIndexAsia(MutableAttributeSet model, int num) {
		model.addAttribute(FONT_INDEX_ASIA, new Integer(num));
	}


	public static int getFontIndexCs(AttributeSet model) {
		Integer num = (Integer) model.getAttribute(FONT_INDEX_CS);

		if (num != null) {
			return num.intValue();
		} else {
			Style pStore = getParentStyle(model);

			if (pStore != null) {
				return getFontIndexCs(pStore);
			}
		}

		return 0;
	}

	public static void setFontIndexCs(MutableAttributeSet model, int num) {
		model.addAttribute(FONT_INDEX_CS, new Integer(num));
	}


	/**
	 * Default is -1, not 0, so an unset symbol font index reaches getFontIndex as -1.
	 */
	public static int getFontIndexSymbol(AttributeSet model) {
		Integer num = (Integer) model.getAttribute(FONT_INDEX_SYMBOL);

		if (num != null) {
			return num.intValue();
		} else {
			Style pStore = getParentStyle(model);

			if (pStore != null) {
				return getFontIndexSymbol(pStore);
			}
		}

		return -1;
	}

	public static void setFontIndexSymbol(MutableAttributeSet model, int num) {
		model.addAttribute(FONT_INDEX_SYMBOL, new Integer(num));
	}


	/**
	 * Inherited like the font indices; the cast needs a Long value, and 0 is returned when it is
	 * absent everywhere.
	 */
	public static long getFontColorIndex(AttributeSet store) {
		Long ret = (Long) store.getAttribute(FONT_COLOR_INDEX);
		if (ret != null) {
			return ret.longValue();
		} else {
			Style pStore = getParentStyle(store);
			if (pStore != null) {
				return getFontColorIndex(pStore);
			}
		}
		return 0;
	}

	public static void setFontColorIndex(MutableAttributeSet store, long index) {
		store.addAttribute(FONT_COLOR_INDEX, new Long(index));
	}

	/**
	 * Read only from this set; NOT_SET (-1) when absent.
	 */
	public static int getExBulletIndex(AttributeSet store) {
		Integer ret = (Integer) store.getAttribute(EX_BULLET_INDEX);
		if (ret != null) {
			return ret.intValue();
		} else {
			return NOT_SET;
		}
	}

	public static void setExBulletIndex(MutableAttributeSet store, int bullet) {
		store.addAttribute(EX_BULLET_INDEX, new Integer(bullet));
	}
	/**
	 * @return the slide's index in 0-based
	 */
	/**
	 * Returns true for a heading line of the outline (a slide's title).
	 */
	public static boolean isHeading(AttributeSet model) {
		// Not inherited; an absent value counts as false.
		Boolean value = (Boolean) model.getAttribute(HEADING);
		return value != null && value.booleanValue();
	}

	public static void setHeading(MutableAttributeSet model, boolean heading) {
		model.addAttribute(HEADING, Boolean.valueOf(heading));
	}

	/**
	 * Returns the run attributes a new line of the outline starts with, or null.
	 */
	public static AttributeSet getCharacterStyle(AttributeSet model) {
		// The cast throws ClassCastException if a value other than an AttributeSet is stored; null
		// when absent.
		return (AttributeSet) model.getAttribute(CHARACTER_STYLE);
	}

	public static void setCharacterStyle(MutableAttributeSet model, AttributeSet style) {
		// A null style is ignored, so an earlier value stays in place rather than being cleared.
		if (style != null) {
			model.addAttribute(CHARACTER_STYLE, style);
		}
	}

	/**
	 * Puts into the paragraph attributes the paragraph settings they lack (alignment, indents,
	 * spacing, bullet, tabs), taken from the document's style for the paragraph's level and the
	 * styles that style resolves to.
	 */
	public static void applyParagraphDefaults(MutableAttributeSet attrs, DocumentModel doc) {
		// The style for the level is the one getParentStyle would pick, but it is taken from the
		// passed model, not from a DOCUMENT entry in attrs.
		Style style = doc.getStyle(doc.getStyleType(), getLevel(attrs));
		// Walks from the level style through its resolve parents. A null style skips the loop and
		// leaves attrs unchanged.
		for (AttributeSet set = style; set != null; set = set.getResolveParent()) {
			for (java.util.Enumeration names = set.getAttributeNames(); names.hasMoreElements();) {
				Object name = names.nextElement();
				// Once a key is added, isDefined is true for it, so the value from the nearest
				// style wins over values further up the resolve chain.
				if ((name instanceof ParagraphAttributeKey) && !attrs.isDefined(name)) {
					attrs.addAttribute(name, set.getAttribute(name));
				}
			}
		}
	}

	/**
	 * Not inherited; NOT_SET (-1) when absent.
	 */
	public static int getSlideIndex(AttributeSet model) {
		Integer ret = (Integer) model.getAttribute(TextAttributes.SLIDE_INDEX);
		if (ret != null) {
			return ret.intValue();
		} else {
			return NOT_SET;
		}
	}
	public static void setSlideIndex(MutableAttributeSet model, int index) {
		model.addAttribute(TextAttributes.SLIDE_INDEX, new Integer(index));
	}
	/**
	 * @return the affiliated text area's index
	 */
	public static int getTextIndex(AttributeSet model) {
		// Not inherited; 0 when absent, unlike getSlideIndex.
		Integer ret = (Integer) model.getAttribute(TextAttributes.TEXT_INDEX);
		if (ret != null) {
			return ret.intValue();
		} else {
			return 0;
		}
	}
	public static void setTextIndex(MutableAttributeSet model, int index) {
		model.addAttribute(TextAttributes.TEXT_INDEX, new Integer(index));
	}

	public static Locale getInputLocale(AttributeSet model) {
		Object ret = model.getAttribute(INPUT_LOCALE);
		if (ret != null) {
			// The cast throws ClassCastException for a non-Locale value, whereas getLocale falls
			// back to a default instead.
			return (Locale)ret;
		}
		return Locale.ENGLISH;
	}

	public static void setInputLocale(MutableAttributeSet model, Locale locale) {
		model.addAttribute(INPUT_LOCALE, locale);
	}

	/**
	 * The default value is TextAttributes.FULL_SCALE.
	 */
	public static int getFontSizeLevel(AttributeSet attrStore) {
		// Inherited through level styles, ending at FULL_SCALE; getFontSize uses this only when
		// the set has its own FONT_SIZE.
		Integer level = (Integer) attrStore.getAttribute(FONT_SIZE_LEVEL);
		if (level != null) {
			return level.intValue();
		} else {
			Style parentStyle = getParentStyle(attrStore);
			if (parentStyle != null) {
				return getFontSizeLevel(parentStyle);
			} else {
				return TextAttributes.FULL_SCALE;
			}
		}
	}
	/**
	 * @param increase: true면 +1, false면 -1
	 */
	public static void adjustFontSizeLevel(AttributeSet attrStore, boolean increase) {
		Integer lev = (Integer) attrStore.getAttribute(TextAttributes.FONT_SIZE_LEVEL);
		// This starts from getFontSizeLevel's default of FULL_SCALE, and it ignores inherited
		// levels. One increase on an empty store therefore writes 1001.
		int val = lev != null ? lev.intValue() : TextAttributes.FULL_SCALE;
		// Each call moves the level by one. Example: a stored 1000 becomes 999 after one decrease,
		// and ten decreases from 1000 reach 990.
		if (increase){
			val++;
		} else {
			val--;
		}
		// The reader is cast to SimpleAttributeSet, so any argument that is not an SimpleAttributeSet
		// throws ClassCastException here.
		TextAttributes.setFontSizeLevel((SimpleAttributeSet)attrStore, val);
	}
	/**
	 * Overwrites any earlier level on this set; parent styles are not changed.
	 */
	public static void setFontSizeLevel(MutableAttributeSet attrStore, int level) {
		attrStore.addAttribute(FONT_SIZE_LEVEL, new Integer(level));
	}
	public static void setHyperlinkIndex(MutableAttributeSet store, int index) {
		store.addAttribute(HYPERLINK_INDEX, new Integer(index));
	}

	/**
	 * Not inherited; -1 when absent.
	 */
	public static int getHyperlinkIndex(AttributeSet store) {

		Integer index = (Integer) store.getAttribute(HYPERLINK_INDEX);

		if (index != null) {
			return index.intValue();
		} else {
			return -1;
		}
	}

} // End of class
