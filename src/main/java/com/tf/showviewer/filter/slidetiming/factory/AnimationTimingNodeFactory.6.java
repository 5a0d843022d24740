package com.tf.showviewer.filter.slidetiming.factory;

import com.tf.showviewer.doc.anim.AnimPercentage;
import com.tf.showviewer.doc.anim.AnimTime;
import com.tf.showviewer.doc.anim.CTTLAnimateBehavior;
import com.tf.showviewer.doc.anim.CTTLAnimateEffectBehavior;
import com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList;
import com.tf.showviewer.doc.anim.CTTLCommonBehaviorData;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLSetBehavior;
import com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode;
import com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType;
import com.tf.showviewer.doc.anim.STTLAnimateEffectTransition;
import com.tf.showviewer.doc.anim.STTLTimeNodeFillType;
import com.tf.showviewer.filter.slidetiming.SlideTimingContext;
import com.tf.showviewer.filter.slidetiming.TimingTreeBuilder;

/**
 * 전환효과와 관련된 root time node 를 생성하는 모듈.
 */
public class AnimationTimingNodeFactory {
    
    /**
     * <p>
     * 다음과 같이 fade slide-out 효과를 위한 시간 정보를 생성한다.(순서대로 각 속성의 exsl:value 값)
     * <ul>
     * 	<li>animEffect : fade / out</li>
     * 	<li>anim : ppt_x / ppt_x / ppt_x</li>
     * 	<li>anim : ppt_y / ppt_y / ppt_y+.1</li>
     * 	<li>set  : style.visibility / hidden</li>
     * </ul>
     * </p>
     * 
     * @param spec 슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createFadeSlideOut(
			SlideTimingContext spec, TimingTreeBuilder set) {
        
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
        // <p:animEffect filter="fade" transition="out">
        {
        	CTTLAnimateEffectBehavior anim = createEffectBehavior(spec.getShapeId(), STTLAnimateEffectTransition.OUT, 
        			"fade", new AnimTime(spec.getDuration().getValue()), null, set);
	       	childTnLst.addChild(anim);
        }
        
        // <p:anim calcmode="lin" valueType="num">
        {
        	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", tavLst, set);
	        childTnLst.addChild(anim);
        }

        // <p:anim calcmode="lin" valueType="num">
        {
	        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+.1"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", tavLst, set);
	        childTnLst.addChild(anim);
        }
                
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        {
            CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
            		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
            childTnLst.addChild(set_);
        }
        
        return parTimeNode;
    }
    
    /**
     * Collapse effect를 위한 시간 정보를 생성한다.
     * 
     * @param spec     슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
	public static CTTLTimeNodeParallel createExpandEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {
    	
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
    	CTTLTimeAnimateValueList x = null;
    	CTTLTimeAnimateValueList y = null;
    	CTTLTimeAnimateValueList w = new CTTLTimeAnimateValueList("tavLst");
    	CTTLTimeAnimateValueList h = new CTTLTimeAnimateValueList("tavLst");
    	
        switch (spec.getDirection()) {
        case WIPE_LEFT:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x-#ppt_w/2"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        case WIPE_UP:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y-#ppt_h/2"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, "#ppt_w"));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
			break;
        case WIPE_RIGHT:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x+#ppt_w/2"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        case WIPE_DOWN:
        	x = new CTTLTimeAnimateValueList("tavLst");
        	x.addChild(buildTimeAnimateValue(0, null, "#ppt_x"));
        	x.addChild(buildTimeAnimateValue(100000, null, "#ppt_x"));
        	
        	y = new CTTLTimeAnimateValueList("tavLst");
        	y.addChild(buildTimeAnimateValue(0, null, "#ppt_y"));
        	y.addChild(buildTimeAnimateValue(100000, null, "#ppt_y+#ppt_h/2"));
        	
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, "#ppt_w"));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
			break;
        default:
        	// center
        	w.addChild(buildTimeAnimateValue(0, null, "#ppt_w"));
        	w.addChild(buildTimeAnimateValue(100000, null, new Float(0.f)));
        	
        	h.addChild(buildTimeAnimateValue(0, null, "#ppt_h"));
        	h.addChild(buildTimeAnimateValue(100000, null, "#ppt_h"));
			break;
        }
        
        // <p:anim calcmode="lin" valueType="num">
        CTTLAnimateBehavior animX = null;
        if (x != null) {
	        animX = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", x, set);
        }
        
        CTTLAnimateBehavior animY = null;
        if (y != null) {
	        animY = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", y, set);
        }
        
        CTTLAnimateBehavior animW = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_w", w, set);
        
        CTTLAnimateBehavior animH = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_h", h, set);
        

        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
        		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);

        if (animX != null) {
            childTnLst.addChild(animX);
        }
        if (animY != null) {
            childTnLst.addChild(animY);
        }
        
        childTnLst.addChild(animW);
        childTnLst.addChild(animH);
        childTnLst.addChild(set_);
        
        return parTimeNode;
	}

    /**
     * Bounce effect를 위한 시간 정보를 생성한다.
     *
     * @param spec     슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createBounceEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {

    	CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
	    
	    CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
	    parTimeNode.setCommonTimeNodeData(cTn);
	    
	    CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
	    cTn.addChild((DocElement) childTnLst);
	    
	    {
	    	// <p:anim calcmode="lin" valueType="num">
		    CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
		    tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
		    tavLst.addChild(buildTimeAnimateValue(5000, null, "ppt_x+0.0242"));
		    tavLst.addChild(buildTimeAnimateValue(10000, null, "ppt_x+0.0479"));
		    tavLst.addChild(buildTimeAnimateValue(15000, null, "ppt_x+0.0704"));
		    tavLst.addChild(buildTimeAnimateValue(20000, null, "ppt_x+0.0911"));
		    tavLst.addChild(buildTimeAnimateValue(25000, null, "ppt_x+0.1096"));
		    tavLst.addChild(buildTimeAnimateValue(30000, null, "ppt_x+0.1254"));
		    tavLst.addChild(buildTimeAnimateValue(35000, null, "ppt_x+0.1381"));
		    tavLst.addChild(buildTimeAnimateValue(40000, null, "ppt_x+0.1474"));
		    tavLst.addChild(buildTimeAnimateValue(45000, null, "ppt_x+0.1531"));
		    tavLst.addChild(buildTimeAnimateValue(50000, null, "ppt_x+0.1550"));
		    tavLst.addChild(buildTimeAnimateValue(55000, null, "ppt_x+0.1531"));
		    tavLst.addChild(buildTimeAnimateValue(60000, null, "ppt_x+0.1474"));
		    tavLst.addChild(buildTimeAnimateValue(65000, null, "ppt_x+0.1381"));
		    tavLst.addChild(buildTimeAnimateValue(70000, null, "#ppt_x+0.1254"));
		    tavLst.addChild(buildTimeAnimateValue(75000, null, "ppt_x+0.1096"));
		    tavLst.addChild(buildTimeAnimateValue(80000, null, "ppt_x+0.0911"));
		    tavLst.addChild(buildTimeAnimateValue(85000, null, "ppt_x+0.0704"));
		    tavLst.addChild(buildTimeAnimateValue(90000, null, "ppt_x+0.0479"));
		    tavLst.addChild(buildTimeAnimateValue(95000, null, "ppt_x+0.0242"));
		    tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
		    
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

		    {
		    	CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		    	
		    	CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		    	cTn_.setId(set.nextId());
		    	cTn_.setFill(STTLTimeNodeFillType.HOLD);
		    	cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.6)));
		    	cTn_.setDecel(AnimPercentage.ofValue(50000));
		    	cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime(0L)));
		    	
		    	CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		    	CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_x");
		    	cBhvr.addChild(cTn_);
		    	cBhvr.addChild(lTgtEl);
		    	cBhvr.addChild(attrNameLst);
		    	
		    	anim.setCBhvr(cBhvr);
		    }
		    anim.setTavLst(tavLst);
	        
		    childTnLst.addChild(anim);
	    }
	    
	    {
	    	// <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.4)));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.6))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_x");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	    	tavLst.addChild(buildTimeAnimateValue(5000, null, "ppt_y+0.0019"));
	    	tavLst.addChild(buildTimeAnimateValue(10000, null, "ppt_y+0.0076"));
	    	tavLst.addChild(buildTimeAnimateValue(15000, null, "ppt_y+0.0169"));
	    	tavLst.addChild(buildTimeAnimateValue(20000, null, "ppt_y+0.0296"));
	    	tavLst.addChild(buildTimeAnimateValue(25000, null, "ppt_y+0.0454"));
	    	tavLst.addChild(buildTimeAnimateValue(30000, null, "ppt_y+0.0639"));
	    	tavLst.addChild(buildTimeAnimateValue(35000, null, "ppt_y+0.0846"));
	    	tavLst.addChild(buildTimeAnimateValue(40000, null, "ppt_y+0.1071"));
	    	tavLst.addChild(buildTimeAnimateValue(45000, null, "ppt_y+0.1307"));
	    	tavLst.addChild(buildTimeAnimateValue(50000, null, "ppt_y+0.155"));
	    	tavLst.addChild(buildTimeAnimateValue(55000, null, "ppt_y+0.1792"));
	    	tavLst.addChild(buildTimeAnimateValue(60000, null, "ppt_y+0.2029"));
	    	tavLst.addChild(buildTimeAnimateValue(65000, null, "ppt_y+0.2253"));
	    	tavLst.addChild(buildTimeAnimateValue(70000, null, "ppt_y+0.2461"));
	    	tavLst.addChild(buildTimeAnimateValue(75000, null, "ppt_y+0.2646"));
	    	tavLst.addChild(buildTimeAnimateValue(80000, null, "ppt_y+0.2804"));
	    	tavLst.addChild(buildTimeAnimateValue(85000, null, "ppt_y+0.2931"));
	    	tavLst.addChild(buildTimeAnimateValue(90000, null, "ppt_y+0.3024"));
	    	tavLst.addChild(buildTimeAnimateValue(95000, null, "ppt_y+0.308"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y+0.31"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.6)));
		        cTn_.setDecel(AnimPercentage.ofValue(50000));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime(0L)));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_y");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:anim calcmode="lin" valueType="num">
	    	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	    	tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	    	tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y"));
	    	
	        CTTLAnimateBehavior anim = new CTTLAnimateBehavior("anim");
	        anim.setCalcmode(STTLAnimateBehaviorCalcMode.LINEAR);
	        anim.setValueType(STTLAnimateBehaviorValueType.NUMBER);

	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = new CTTLCommonTimeNodeData("cTn");
		        cTn_.setId(set.nextId());
		        cTn_.setFill(STTLTimeNodeFillType.HOLD);
		        cTn_.setDur(new AnimTime((long)(spec.getDuration().getValue() * 0.4)));
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.6))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        CTTLBehaviorAttributeNameList attrNameLst = buildAttributeNameList("ppt_y");
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        cBhvr.addChild(attrNameLst);
	
		        anim.setCBhvr(cBhvr);
	        }
	        anim.setTavLst(tavLst);
	        
	        childTnLst.addChild(anim);
	    }
	    
	    {
	        // <p:animEffect filter="fade" transition="out">
	        // 	<p:cBhvr>
	        // 		<p:cTn/>
	        // 		<p:tgtEl>
	        // 			<p:spTgt spid="..."/>
	        // 		</p:tgtEl>
	        // 	</p:cBhvr>
	        // </p:animEffect>
	        CTTLAnimateEffectBehavior animEffect = new CTTLAnimateEffectBehavior("animEffect");
	        animEffect.setTransition(STTLAnimateEffectTransition.OUT);
	        animEffect.setFilter("fade");
	        
	        {
		        CTTLCommonBehaviorData cBhvr = new CTTLCommonBehaviorData("cBhvr");
		
		        CTTLCommonTimeNodeData cTn_ = createTimeData(new AnimTime((long)(spec.getDuration().getValue() * 0.1)), 
		        		null, null, set);
		        cTn_.addChild((DocElement) buildTimeConditionList(new AnimTime((long)(spec.getDuration().getValue() * 0.9))));
		
		        CTTLTimeTargetElement lTgtEl = buildTargetElement(spec.getShapeId());
		        cBhvr.addChild(cTn_);
		        cBhvr.addChild(lTgtEl);
		        
		        animEffect.addChild(cBhvr);
	        }
	        
	        childTnLst.addChild(animEffect);
	    }
	    
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD,
        		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
        childTnLst.addChild(set_);
        
        return parTimeNode;
	}
	
    /**
     * <p>
     * fade slide-up 효과를 위한 시간 정보를 생성한다.
     * </p>
     * 
     * @param spec 슬라이드 전환효과 정보
     * @param set id를 얻기 위한 set.
     * @return 시간 정보
     */
    public static CTTLTimeNodeParallel createFadeUpEffect(
			SlideTimingContext spec, TimingTreeBuilder set) {
        
        CTTLTimeNodeParallel parTimeNode = new CTTLTimeNodeParallel("par");
        
        CTTLCommonTimeNodeData cTn = createNodeData(spec, null, null, set);
        parTimeNode.setCommonTimeNodeData(cTn);
        
        CTTimeNodeList childTnLst = new CTTimeNodeList("childTnLst");
        cTn.addChild((DocElement) childTnLst);
        
        // <p:animEffect filter="fade" transition="out">
        {
        	CTTLAnimateEffectBehavior anim = createEffectBehavior(spec.getShapeId(), STTLAnimateEffectTransition.OUT, 
        			"fade", new AnimTime(spec.getDuration().getValue()), null, set);
	       	childTnLst.addChild(anim);
        }
        
        // <p:anim calcmode="lin" valueType="num">
        {
        	CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_x"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_x"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_x", tavLst, set);
	        childTnLst.addChild(anim);
        }

        // <p:anim calcmode="lin" valueType="num">
        {
	        CTTLTimeAnimateValueList tavLst = new CTTLTimeAnimateValueList("tavLst");
	        tavLst.addChild(buildTimeAnimateValue(0, null, "ppt_y"));
	        tavLst.addChild(buildTimeAnimateValue(100000, null, "ppt_y-.1"));
	        CTTLAnimateBehavior anim = buildAnimateBehavior(spec.getShapeId(), STTLAnimateBehaviorCalcMode.LINEAR,
	        		STTLAnimateBehaviorValueType.NUMBER, null, new AnimTime(spec.getDuration().getValue()), null, "ppt_y", tavLst, set);
	        childTnLst.addChild(anim);
        }
                
        // <p:set>
        // 	<p:cBhvr>
        // 		<p:cTn fill="hold"/>
        // 		<p:tgtEl>
        // 			<p:spTgt spid="..."/>
        // 		</p:tgtEl>
        // 		<p:attrNameLst>
        // 			<p:attrName>style.visibility</p:attrName>
        // 		</p:attrNameLst>
        // 	</p:cBhvr>
        // 	<p:to>
        // 		<p:strVal val="hidden"/>
        // 	</p:to>
        // </p:set>
        {
            CTTLSetBehavior set_ = buildSetBehavior(spec.getShapeId(), new AnimTime(1L), STTLTimeNodeFillType.HOLD, 
            		new AnimTime(spec.getDuration().getValue() - 1), null, "style.visibility", "hidden", set);
            childTnLst.addChild(set_);
        }
        
        return parTimeNode;
	}
}
