/*
 * Reads version information from two children. The suffix of the text in the type-4026
 * StringRecord maps to one of the VERSION constants, and the type-5003 AnimationRecord reports
 * whether it has targets.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.RecordHeader;

public class DocumentVersionContainer extends ContainerRecord
{
    public final static int VERSION_NONE = 0;

    public final static int VERSION_PPT9 = 9;

    public final static int VERSION_PPT10 = 10;

    public final static int VERSION_PPT11 = 11;

    public DocumentVersionContainer(RecordHeader pre)
    {
        super(pre);
    }

    public int getVersionKind()
    {
        // If findChild returns null here, the next line throws; the check below covers only a null
        // text.
        StringRecord version = (StringRecord) findChild(4026);
        String versionString = version.text;

        if (versionString == null)
        {
            return VERSION_NONE;
        }

        // Only the suffix decides, so "XPPT10" gives VERSION_PPT10; a string ending in "PPT10"
        // never matches the "PPT9" test.
        if (versionString.endsWith("PPT9"))
        {
            return VERSION_PPT9;
        }

        // Any suffix other than PPT9, PPT10 or PPT11 gives VERSION_NONE.
        if (versionString.endsWith("PPT10"))
        {
            return VERSION_PPT10;
        }

        if (versionString.endsWith("PPT11"))
        {
            return VERSION_PPT11;
        }

        return VERSION_NONE;
    }

    public boolean isLatestVersion()
    {
        AnimationRecord atom = getVersionAtom();
        // If getVersionAtom returns null, this call throws.
        return atom.hasTargets();
    }

    public AnimationRecord getVersionAtom()
    {
        return (AnimationRecord) findChild(5003);
    }
}
