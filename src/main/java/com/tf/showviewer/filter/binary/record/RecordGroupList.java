package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import java.util.ArrayList;

/**
 * A class which contains multiple groups.
 * 
 * The records are split into groups by anchor records (1011).
 * Each group is split again into sub-groups by records of type 3999.
 */
public class RecordGroupList extends ContainerRecord implements
        DocumentFilter {
    /**
     * all group list
     */
    private ArrayList groups = new ArrayList();

    /**
     * constructor
     * @param info information of this group.
     */
    public RecordGroupList(RecordHeader info) {
        super(info);
    }

    /**
     * Rebuilds nothing already grouped: each call appends one entry per anchor to groups, so
     * calling it twice leaves the earlier entries in place.
     */
    @Override
    public void completeChildren() {
        
        // separate the big group by anchor record(rt == 0x3f3)
        // big group contains subgroup. This subgroup contains some filter records.
        // The group number of group(sub-group) = number of anchor record
        int groupNum = 0;
        // Counts anchor records (type 1011); that count fixes how many top-level groups are built.
        for(int i=0;i<getChildCount();i++){
            if(children[i].getRecordType() == 1011) groupNum++;
        }
        
        int[] gLength = new int[groupNum];
        // count the records that follow each anchor record
        int index = -1;
        int firstAnchor = -1;
        // Records before the first anchor are counted by no group and so are left out of every
        // group.
        for(int i=0;i<getChildCount();i++){
            
            if(children[i].getRecordType() == 1011){
                if(index < 0){
                    firstAnchor = i;
                }
                index++;
                // Each anchor starts a new counter; the records after it up to the next anchor are
                // counted here, e.g. types 1011, 3999, 4001, 1011, 3999 give counts 2 and 1.
                gLength[index] = 0;
            }
            else if(index >= 0){
                gLength[index]++;
            }
        }
        
        // Starts one before the first anchor so that the increment at the top of each pass lands
        // on that anchor and steps past it.
        int index2 = firstAnchor - 1;
        ArrayList bigGroupList = new ArrayList();
        for(int i=0;i<groupNum;i++){
            
            // skip the anchor record itself
            index2++;
            ContainerRecord parentGroup = new ContainerRecord(new RecordHeader());
            
            // Copies the counted records after the anchor; the anchor itself is not put into the
            // group.
            for(int j=0;j<gLength[i];j++){
                
                index2++;
                parentGroup.addChild(children[index2]);
            }
            bigGroupList.add(parentGroup);
        }
        
        // record that is split from parent group.
        ArrayList splitedGS = null;
        for(int i=0;i<bigGroupList.size();i++){
            
            // Each entry of groups is itself a list of sub-group containers, not a container.
            splitedGS = splitGroup((ContainerRecord)bigGroupList.get(i));
            groups.add(splitedGS);
        }
     }

    /**
     * split the parent group that is splited by anchor record.
     * 
     * @param parentGroup 
     * @return list of group that was splitted from parent group. 
     */
    private ArrayList splitGroup(ContainerRecord parentGroup){
        
        ArrayList list = new ArrayList();
        /**
         * group number in parent group = number of group(sub group) that was splitted from parent
         */
        int groupHeaderNum = 0;
       
        FilterRecord[] filterRecords = parentGroup.getChildren();
        for(int i=0;i<parentGroup.getChildCount();i++){
            
            // Counts 3999 records; this is the number of sub-groups returned.
            if(filterRecords[i].getRecordType() == 3999){
                groupHeaderNum++;
            }
        }
        
        /*
         * an empty parent group gives an empty list
         */
        if(parentGroup.getChildCount() == 0){
            return list;
        }
        
        // count the records that follow each 3999 record
        int length[] = new int[parentGroup.getChildCount()];
        int groupIndex = -1;
        int firstHeader = -1;
        for(int i=0;i<parentGroup.getChildCount();i++){
            if(filterRecords[i].getRecordType() == 3999){
                if(groupIndex < 0){
                    firstHeader = i;
                }
                groupIndex++;
                length[groupIndex] = 0;
            }
            else if(groupIndex >= 0){
                length[groupIndex]++;
            }
        }
        
        // Same walk as in buildGroups, except that here the header record is kept as the first
        // record of its sub-group.
        int index = firstHeader - 1;
        // add sub groups to group list.
        for(int i=0;i<groupHeaderNum;i++){
            
            index++;
            ContainerRecord group = new ContainerRecord(new RecordHeader());
            
            // a sub group starts with its 3999 record, followed by the records up to the next one
            group.addChild(filterRecords[index]);
            for(int j=0;j<length[i];j++){
                
                index++;
                group.addChild(filterRecords[index]);
            }
            
            list.add(group);
        }

        return list;
    }
    
    public int getGroupCount() {
        return groups.size();
    }
    
    public ArrayList getGroup(int i) {
        return (ArrayList)groups.get(i);
    }
    
    /**
     * Returns the i-th anchor record in record order, or null if i is negative or there are fewer
     * than i+1 anchors.
     */
    public AnchorRecord getHeaderRecord(int i) {
        
        int headerIndex = 0;
        for(int j=0;j<getChildCount();j++){
            
            if(children[j].getRecordType() == 1011){
                
                if(headerIndex == i){
                    return (AnchorRecord)children[j];
                }
                else{
                    headerIndex++;
                }
            }
         }
        
        return null;
    }
    
    @Override
    public Object clone() {
        
        // Only anchor, 3999 and 4001 records are copied; records of any other type are not carried
        // into the clone.
        RecordGroupList clone = (RecordGroupList)FilterRecordFactory.createRecord(4080);
        for(int j=0;j<getChildCount();j++){
            
            switch(children[j].getRecordType()){
            
            case 1011:
                clone.addChild((com.tf.showviewer.filter.binary.record.AnchorRecord)((com.tf.showviewer.filter.binary.record.AnchorRecord)children[j]).clone());
                break;
                
            case 3999:
                clone.addChild((com.tf.showviewer.filter.binary.record.PairRecord2)((com.tf.showviewer.filter.binary.record.PairRecord2)children[j]).clone());
                break;
                
            case 4001:
                clone.addChild((com.tf.showviewer.filter.binary.record.PlainRecord)((com.tf.showviewer.filter.binary.record.PlainRecord)children[j]).clone());
                break;
                
            default :
                break;
            }
         }
        // Groups are rebuilt from the copied records rather than taken over from this list.
        clone.completeChildren();
        return clone;
    }
}
