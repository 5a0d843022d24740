/*
 * Gathers the bullet settings shared by several text runs into one set of fields. load fills the
 * fields from one run, its document model and offset; merge then sets any field that differs for a
 * later run to -1, so -1 marks a mixed or unset value. applyRuns drives this over parallel vectors
 * of runs, models and offsets.
 */
package com.tf.showviewer.ui;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;

import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;

public class BulletStyle
{

    public int bullet;

    public int bulletFontSize = -1;
    public long bulletColorIndex = -1;
    public int bulletFontIndex = -1;
    public int bulletChar = -1;
    public int bulletImageOn = -1;

    public int bulletNumberOn = -1;
    public int startBulletNumber = -1;
    public int bulletNumberKind = -1;

    public void log()
    {
        ShowLog.info(" bullet : " + bullet);
        ShowLog.info(" bulletFontSize : " + bulletFontSize);
        ShowLog.info(" bulletColorIndex : " + bulletColorIndex);
        ShowLog.info(" bulletFontIndex : " + bulletFontIndex);
        ShowLog.info(" bulletChar : " + bulletChar);
        ShowLog.info(" bulletImageOn : " + bulletImageOn);
        ShowLog.info(" bulletNumberOn : " + bulletNumberOn);
        ShowLog.info(" startBulletNumber : " + startBulletNumber);
        ShowLog.info(" bulletNumberKind : " + bulletNumberKind);
    }

    /**
     * The three vectors must be parallel and non-empty, since index 0 is read unchecked. Run 0 is
     * merged again after loading, which leaves every field unchanged.
     */
    public void applyRuns(Vector runs, Vector models, Vector indexes)
    {
        load((AttributeSet) runs.get(0), (DocumentModel) models.get(0), ((Integer) indexes.get(0)).intValue());

        for (int i = 0; i < runs.size(); i++)
        {
            merge((AttributeSet) runs.get(i), (DocumentModel) models.get(i), ((Integer) indexes.get(i)).intValue());
        }
    }

    public void load(AttributeSet run, DocumentModel model, int offset)
    {
        // bullet, bulletImageOn and bulletNumberOn hold 1 or 0 after load.
        bullet = TextAttributes.isBulletOn(run) ? 1 : 0;
        bulletFontSize = TextAttributes.getBulletSize(run);

        // Without a bullet color of its own, the font color of the element at offset is used
        // instead.
        if (TextAttributes.isBulletColorOn(run))
        {
            bulletColorIndex = TextAttributes.getBulletColorIndex(run);
        }
        else
        {
            bulletColorIndex = TextAttributes.getFontColorIndex(model.getElement(offset).getAttributes());
        }

        bulletFontIndex = TextAttributes.getBulletFontIndex(run);
        bulletChar = TextAttributes.getBulletChar(run);

        MutableAttributeSet cell = TextUtils.getCellAt(model, offset);
        // With no cell at the offset, the cell-based fields keep their previous values.
        if (cell != null)
        {
            bulletImageOn = TextAttributes.isBulletImageOn(cell) ? 1 : 0;
            bulletNumberOn = TextAttributes.isBulletNumberedOn(cell) ? 1 : 0;
            // merge never compares startBulletNumber, so it comes only from the loaded run.
            startBulletNumber = model.getStartNumber(offset);
            bulletNumberKind = TextAttributes.getBulletNumberKind(cell);
        }
    }

    public void merge(AttributeSet newRun, DocumentModel model, int offset)
    {
        boolean bulletOn = TextAttributes.isBulletOn(newRun);

        if (bullet != (bulletOn ? 1 : 0))
        {
            bullet = -1;
        }

        // An unbulleted run changes only bullet: loading a bulleted run with bulletChar 5 and
        // merging an unbulleted one gives bullet -1 but bulletChar 5.
        if (!bulletOn) return;

        if (bulletFontIndex != TextAttributes.getBulletFontIndex(newRun)) bulletFontIndex = -1;

        long newColorIndex = 0;
        if (TextAttributes.isBulletColorOn(newRun))
        {
            newColorIndex = TextAttributes.getBulletColorIndex(newRun);
        }
        else
        {
            // The same font-color fallback as load, so the effective colors are compared.
            newColorIndex = TextAttributes.getFontColorIndex(model.getElement(offset).getAttributes());
        }

        if (bulletColorIndex != newColorIndex) bulletColorIndex = -1;
        if (bulletFontSize != TextAttributes.getBulletSize(newRun)) bulletFontSize = -1;
        if (bulletChar != TextAttributes.getBulletChar(newRun)) bulletChar = -1;

        MutableAttributeSet cell = TextUtils.getCellAt(model, offset);

        if (cell != null)
        {
            if (bulletNumberOn != (TextAttributes.isBulletNumberedOn(cell) ? 1 : 0)) bulletNumberOn = -1;
            if (bulletImageOn != (TextAttributes.isBulletImageOn(cell) ? 1 : 0)) bulletImageOn = -1;
            if (bulletNumberKind != TextAttributes.getBulletNumberKind(cell)) bulletNumberKind = -1;
        }
    }

}
