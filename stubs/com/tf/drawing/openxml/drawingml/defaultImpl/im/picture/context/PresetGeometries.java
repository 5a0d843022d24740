/*
 * Part of the stand-in for the office framework's DrawingML shape contexts: the preset geometry
 * names (a:prstGeom/@prst) and the shape type numbers of the drawing model (1 rectangle, 2
 * rounded rectangle, 3 ellipse, ...).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import java.util.HashMap;
import java.util.Map;

public class PresetGeometries {

    private static final Map<String, Integer> TYPES = new HashMap<String, Integer>();

    static {
        TYPES.put("rect", Integer.valueOf(1));
        TYPES.put("roundRect", Integer.valueOf(2));
        TYPES.put("ellipse", Integer.valueOf(3));
        TYPES.put("diamond", Integer.valueOf(4));
        TYPES.put("triangle", Integer.valueOf(5));
        TYPES.put("rtTriangle", Integer.valueOf(6));
        TYPES.put("parallelogram", Integer.valueOf(7));
        TYPES.put("trapezoid", Integer.valueOf(8));
        TYPES.put("hexagon", Integer.valueOf(9));
        TYPES.put("octagon", Integer.valueOf(10));
        TYPES.put("plus", Integer.valueOf(11));
        TYPES.put("star5", Integer.valueOf(12));
        TYPES.put("rightArrow", Integer.valueOf(13));
        TYPES.put("homePlate", Integer.valueOf(15));
        TYPES.put("cube", Integer.valueOf(16));
        TYPES.put("arc", Integer.valueOf(19));
        TYPES.put("line", Integer.valueOf(20));
        TYPES.put("plaque", Integer.valueOf(21));
        TYPES.put("can", Integer.valueOf(22));
        TYPES.put("donut", Integer.valueOf(23));
        TYPES.put("straightConnector1", Integer.valueOf(32));
        TYPES.put("bentConnector2", Integer.valueOf(33));
        TYPES.put("bentConnector3", Integer.valueOf(34));
        TYPES.put("bentConnector4", Integer.valueOf(35));
        TYPES.put("bentConnector5", Integer.valueOf(36));
        TYPES.put("curvedConnector2", Integer.valueOf(37));
        TYPES.put("curvedConnector3", Integer.valueOf(38));
        TYPES.put("curvedConnector4", Integer.valueOf(39));
        TYPES.put("curvedConnector5", Integer.valueOf(40));
        TYPES.put("callout1", Integer.valueOf(41));
        TYPES.put("callout2", Integer.valueOf(42));
        TYPES.put("callout3", Integer.valueOf(43));
        TYPES.put("accentCallout1", Integer.valueOf(44));
        TYPES.put("accentCallout2", Integer.valueOf(45));
        TYPES.put("accentCallout3", Integer.valueOf(46));
        TYPES.put("borderCallout1", Integer.valueOf(47));
        TYPES.put("borderCallout2", Integer.valueOf(48));
        TYPES.put("borderCallout3", Integer.valueOf(49));
        TYPES.put("accentBorderCallout1", Integer.valueOf(50));
        TYPES.put("accentBorderCallout2", Integer.valueOf(51));
        TYPES.put("accentBorderCallout3", Integer.valueOf(52));
        TYPES.put("ribbon", Integer.valueOf(53));
        TYPES.put("ribbon2", Integer.valueOf(54));
        TYPES.put("chevron", Integer.valueOf(55));
        TYPES.put("pentagon", Integer.valueOf(56));
        TYPES.put("noSmoking", Integer.valueOf(57));
        TYPES.put("star8", Integer.valueOf(58));
        TYPES.put("star16", Integer.valueOf(59));
        TYPES.put("star32", Integer.valueOf(60));
        TYPES.put("wedgeRectCallout", Integer.valueOf(61));
        TYPES.put("wedgeRoundRectCallout", Integer.valueOf(62));
        TYPES.put("wedgeEllipseCallout", Integer.valueOf(63));
        TYPES.put("wave", Integer.valueOf(64));
        TYPES.put("foldedCorner", Integer.valueOf(65));
        TYPES.put("leftArrow", Integer.valueOf(66));
        TYPES.put("downArrow", Integer.valueOf(67));
        TYPES.put("upArrow", Integer.valueOf(68));
        TYPES.put("leftRightArrow", Integer.valueOf(69));
        TYPES.put("upDownArrow", Integer.valueOf(70));
        TYPES.put("irregularSeal1", Integer.valueOf(71));
        TYPES.put("irregularSeal2", Integer.valueOf(72));
        TYPES.put("lightningBolt", Integer.valueOf(73));
        TYPES.put("heart", Integer.valueOf(74));
        TYPES.put("quadArrow", Integer.valueOf(76));
        TYPES.put("leftArrowCallout", Integer.valueOf(77));
        TYPES.put("rightArrowCallout", Integer.valueOf(78));
        TYPES.put("upArrowCallout", Integer.valueOf(79));
        TYPES.put("downArrowCallout", Integer.valueOf(80));
        TYPES.put("leftRightArrowCallout", Integer.valueOf(81));
        TYPES.put("upDownArrowCallout", Integer.valueOf(82));
        TYPES.put("quadArrowCallout", Integer.valueOf(83));
        TYPES.put("bevel", Integer.valueOf(84));
        TYPES.put("leftBracket", Integer.valueOf(85));
        TYPES.put("rightBracket", Integer.valueOf(86));
        TYPES.put("leftBrace", Integer.valueOf(87));
        TYPES.put("rightBrace", Integer.valueOf(88));
        TYPES.put("leftUpArrow", Integer.valueOf(89));
        TYPES.put("bentUpArrow", Integer.valueOf(90));
        TYPES.put("bentArrow", Integer.valueOf(91));
        TYPES.put("star24", Integer.valueOf(92));
        TYPES.put("stripedRightArrow", Integer.valueOf(93));
        TYPES.put("notchedRightArrow", Integer.valueOf(94));
        TYPES.put("blockArc", Integer.valueOf(95));
        TYPES.put("smileyFace", Integer.valueOf(96));
        TYPES.put("verticalScroll", Integer.valueOf(97));
        TYPES.put("horizontalScroll", Integer.valueOf(98));
        TYPES.put("circularArrow", Integer.valueOf(99));
        TYPES.put("uturnArrow", Integer.valueOf(101));
        TYPES.put("curvedRightArrow", Integer.valueOf(102));
        TYPES.put("curvedLeftArrow", Integer.valueOf(103));
        TYPES.put("curvedUpArrow", Integer.valueOf(104));
        TYPES.put("curvedDownArrow", Integer.valueOf(105));
        TYPES.put("cloudCallout", Integer.valueOf(106));
        TYPES.put("ellipseRibbon", Integer.valueOf(107));
        TYPES.put("ellipseRibbon2", Integer.valueOf(108));
        TYPES.put("flowChartProcess", Integer.valueOf(109));
        TYPES.put("flowChartDecision", Integer.valueOf(110));
        TYPES.put("flowChartInputOutput", Integer.valueOf(111));
        TYPES.put("flowChartPredefinedProcess", Integer.valueOf(112));
        TYPES.put("flowChartInternalStorage", Integer.valueOf(113));
        TYPES.put("flowChartDocument", Integer.valueOf(114));
        TYPES.put("flowChartMultidocument", Integer.valueOf(115));
        TYPES.put("flowChartTerminator", Integer.valueOf(116));
        TYPES.put("flowChartPreparation", Integer.valueOf(117));
        TYPES.put("flowChartManualInput", Integer.valueOf(118));
        TYPES.put("flowChartManualOperation", Integer.valueOf(119));
        TYPES.put("flowChartConnector", Integer.valueOf(120));
        TYPES.put("flowChartPunchedCard", Integer.valueOf(121));
        TYPES.put("flowChartPunchedTape", Integer.valueOf(122));
        TYPES.put("flowChartSummingJunction", Integer.valueOf(123));
        TYPES.put("flowChartOr", Integer.valueOf(124));
        TYPES.put("flowChartCollate", Integer.valueOf(125));
        TYPES.put("flowChartSort", Integer.valueOf(126));
        TYPES.put("flowChartExtract", Integer.valueOf(127));
        TYPES.put("flowChartMerge", Integer.valueOf(128));
        TYPES.put("flowChartOfflineStorage", Integer.valueOf(129));
        TYPES.put("flowChartOnlineStorage", Integer.valueOf(130));
        TYPES.put("flowChartMagneticTape", Integer.valueOf(131));
        TYPES.put("flowChartMagneticDisk", Integer.valueOf(132));
        TYPES.put("flowChartMagneticDrum", Integer.valueOf(133));
        TYPES.put("flowChartDisplay", Integer.valueOf(134));
        TYPES.put("flowChartDelay", Integer.valueOf(135));
        TYPES.put("flowChartAlternateProcess", Integer.valueOf(176));
        TYPES.put("flowChartOffpageConnector", Integer.valueOf(177));
        TYPES.put("leftRightUpArrow", Integer.valueOf(182));
        TYPES.put("sun", Integer.valueOf(183));
        TYPES.put("moon", Integer.valueOf(184));
        TYPES.put("bracketPair", Integer.valueOf(185));
        TYPES.put("bracePair", Integer.valueOf(186));
        TYPES.put("star4", Integer.valueOf(187));
        TYPES.put("doubleWave", Integer.valueOf(188));
        TYPES.put("actionButtonBlank", Integer.valueOf(189));
        TYPES.put("actionButtonHome", Integer.valueOf(190));
        TYPES.put("actionButtonHelp", Integer.valueOf(191));
        TYPES.put("actionButtonInformation", Integer.valueOf(192));
        TYPES.put("actionButtonForwardNext", Integer.valueOf(193));
        TYPES.put("actionButtonBackPrevious", Integer.valueOf(194));
        TYPES.put("actionButtonEnd", Integer.valueOf(195));
        TYPES.put("actionButtonBeginning", Integer.valueOf(196));
        TYPES.put("actionButtonReturn", Integer.valueOf(197));
        TYPES.put("actionButtonDocument", Integer.valueOf(198));
        TYPES.put("actionButtonSound", Integer.valueOf(199));
        TYPES.put("actionButtonMovie", Integer.valueOf(200));
    }

    private PresetGeometries() {
    }

    /** @return the preset geometry name of a shape type number, or null when it has none */
    public static String toPreset(int shapeType) {
        for (Map.Entry<String, Integer> e : TYPES.entrySet()) {
            if (e.getValue().intValue() == shapeType) {
                return e.getKey();
            }
        }
        return null;
    }

    /** @return the shape type number of a preset geometry name, or -1 when it has none */
    public static int toShapeType(String preset) {
        Integer t = TYPES.get(preset);
        return t == null ? -1 : t.intValue();
    }
}
