/*
 * Rewrites, in place, the common time-node data of parallel nodes in a slide's timing tree.
 * filterTiming walks every descendant of the holder's time-node list. For each parallel node that
 * isReplaceable accepts, it reads the node id and node type and finds the first shape target in
 * that node's data subtree. It then swaps in the common data of a sequence that
 * PresetAnimationFactory.buildAppearSequence builds from those three values, and the same holder
 * object is returned.
 */
package com.tf.showviewer.filter.slidetiming;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData;
import com.tf.showviewer.doc.anim.CTTLShapeTargetElement;
import com.tf.showviewer.doc.anim.CTTLTimeNodeParallel;
import com.tf.showviewer.doc.anim.CTTLTimeTargetElement;
import com.tf.showviewer.doc.anim.CTTimeNodeList;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.filter.slidetiming.factory.PresetAnimationFactory;

import java.util.List;

/**
 * 교체 대상 parallel node의 timing data를 바꿔 넣는 필터.
 */
public class ParallelTimingFilter
{
    public static SlideTimingHolder filterTiming(SlideTimingHolder timing, ShowModel slide)
    {
        replaceInHolder(timing);
        return timing;
    }
    
    private static void replaceInHolder(SlideTimingHolder holder)
    {
        // A holder without a time-node list is returned unchanged.
        CTTimeNodeList thr = holder.getTimeNodeList();
        if( thr != null ) replaceParallelNodes(thr);
    }
    
    @SuppressWarnings("unchecked")
    private static void replaceParallelNodes(DocElement element)
    {
        List children = element.getChildren();
        
        for( DocElement child : (List<DocElement>) children )
        {
            if( child instanceof CTTLTimeNodeParallel &&
                    isReplaceable((CTTLTimeNodeParallel) child) )
            {
                CTTLCommonTimeNodeData data = 
                    ((CTTLTimeNodeParallel) child).getCommonTimeNodeData();
                
                Long nodeId = null;
                // The id attribute is parsed as a decimal long from its string form; a missing id
                // passes null to the factory.
                Object id = data.getAttributeValue("id");
                if( id != null )
                    nodeId = new Long(id.toString());
                
                // The first shape target found depth-first wins, so of two targets in the subtree
                // only the earlier one is used.
                Long targetId = findTargetShapeId(data);
                
                CTTLTimeNodeParallel replacement = 
                    PresetAnimationFactory.buildAppearSequence(nodeId, data.getNodeType(), targetId);
                
                ((CTTLTimeNodeParallel) child).setCommonTimeNodeData(
                        replacement.getCommonTimeNodeData());
            }
            
            // Recursion continues into every child, whether or not it was just given new data.
            replaceParallelNodes(child);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static Long findTargetShapeId(DocElement node)
    {
        // Pre-order search: a target on the node itself is preferred over any in its children, and
        // null comes back when the subtree has no shape target.
        if( node instanceof CTTLTimeTargetElement )
        {
            CTTLShapeTargetElement shapeTarget = 
                ((CTTLTimeTargetElement) node).getShapeTarget();
            
            if( shapeTarget != null )
                return shapeTarget.getSpid();
        }
        
        List children = node.getChildren();
        if( !children.isEmpty() )
        {
            for( DocElement child : (List<DocElement>) children )
            {
                Long id = findTargetShapeId(child);
                if( id != null ) return id;
            }
        }
        
        return null;
    }
    
    private static boolean isReplaceable(CTTLTimeNodeParallel parallel)
    {
        CTTLCommonTimeNodeData data = parallel.getCommonTimeNodeData();
        boolean flag = false;
        
        if( data != null && data.getPresetClass() != null )
        {
            switch( data.getPresetClass() )
            {
                case ENTRANCE:
                case EXIT:
                case EMPHASIS:
                case PATH:
                case MEDIA_CALL:
                case VERB:
                    break;
            }
        }
        
        return flag;
    }
}
