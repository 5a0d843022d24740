/*
 * Stand-in for the office framework's document summary (com.tf.common.dlg.SummaryInfo), which
 * can't be had: the values the document properties dialog shows and edits.
 */
package com.tf.common.dlg;

import java.math.BigInteger;
import java.util.Date;

public class SummaryInfo
{
    private String fileName;
    private String title;
    private String subject;
    private String creator;
    private String keywords;
    private String description;
    private Date created;
    private Date modified;
    private Date startDate;
    private Date lastPrinted;
    private String lastModifiedBy;
    private int revision;
    private BigInteger totalTime;
    private String manager;
    private String company;
    private String category;
    private Object[] statistics;

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getCreator()
    {
        return creator;
    }

    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    public String getKeywords()
    {
        return keywords;
    }

    public void setKeywords(String keywords)
    {
        this.keywords = keywords;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setCreated(Date created)
    {
        this.created = created;
    }

    public void setModified(Date modified)
    {
        this.modified = modified;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public void setLastPrinted(Date lastPrinted)
    {
        this.lastPrinted = lastPrinted;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setRevision(int revision)
    {
        this.revision = revision;
    }

    /** @param totalTime the total editing time in minutes */
    public void setTotalTime(BigInteger totalTime)
    {
        this.totalTime = totalTime;
    }

    public String getManager()
    {
        return manager;
    }

    public void setManager(String manager)
    {
        this.manager = manager;
    }

    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public String getCategory()
    {
        return category;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    /**
     * @param statistics slide count, paragraph count, word count, note count, hidden slide count,
     * multimedia clip count and presentation format
     */
    public void setStatistics(Object[] statistics)
    {
        this.statistics = statistics;
    }
}
