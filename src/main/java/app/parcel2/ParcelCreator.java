/*
 * Rebuilds one of many media-metadata types, or an account change event, from an Android Parcel,
 * choosing the type by the integer code fixed at construction. createFromParcel and newArray
 * switch on the same codes 0 to 28, and any other code falls to the account change event in both,
 * so a code added to one switch must be added to the other. Most codes hand the parcel to that
 * type's own CREATOR. Codes 2, 19 and 24 build the object here, and the default case walks a
 * field-numbered layout through AppUtils helpers.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.container.CreationTime;
import com.google.android.exoplayer2.container.Mp4LocationData;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.auth.AccountChangeEvent;

import com.google.common.collect.ImmutableList;

import app.callback2.AppUtils;

/**
 * Each instance is bound to a single type code, so reading a parcel of another type needs another
 * instance.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type code chosen at construction. Values outside 0 to 28, including negatives, select the
     * account change event branch in both methods.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel must be positioned at the start of the object's data. Each branch reads its
        // fields in a fixed order, so a code that does not match the parcel's contents reads the
        // wrong layout.
        switch (type) {
            case 0:
                return SmtaMetadataEntry.CREATOR.createFromParcel(parcel);
            case 1:
                return DrmInitData.CREATOR.createFromParcel(parcel);
            case 2:
                // The string comes before the int in the parcel even though the AppInfoTable
                // constructor takes the int first. Swapping the two reads would misalign both
                // values.
                String string = parcel.readString();
                // getClass throws NullPointerException when the parcel held a null string, so a
                // null fails here instead of reaching the constructor.
                string.getClass();
                int i = parcel.readInt();
                return new AppInfoTable(i, string);
            case 3:
                return EventMessage.CREATOR.createFromParcel(parcel);
            case 4:
                return PictureFrame.CREATOR.createFromParcel(parcel);
            // Code 5 is the flac VorbisComment imported at the top, while code 28 names the
            // vorbis-package VorbisComment in full; they are distinct types.
            case 5:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 6:
                return CreationTime.CREATOR.createFromParcel(parcel);
            case 7:
                return Mp4LocationData.CREATOR.createFromParcel(parcel);
            case 8:
                return IcyHeaders.CREATOR.createFromParcel(parcel);
            case 9:
                return IcyInfo.CREATOR.createFromParcel(parcel);
            case 10:
                return ApicFrame.CREATOR.createFromParcel(parcel);
            case 11:
                return BinaryFrame.CREATOR.createFromParcel(parcel);
            case 12:
                return ChapterFrame.CREATOR.createFromParcel(parcel);
            case 13:
                return ChapterTocFrame.CREATOR.createFromParcel(parcel);
            case 14:
                return CommentFrame.CREATOR.createFromParcel(parcel);
            case 15:
                return GeobFrame.CREATOR.createFromParcel(parcel);
            case 16:
                return InternalFrame.CREATOR.createFromParcel(parcel);
            case 17:
                return MlltFrame.CREATOR.createFromParcel(parcel);
            case 18:
                return PrivFrame.CREATOR.createFromParcel(parcel);
            case 19:
                // The first string must be non-null, which the getClass call checks. The second
                // string is passed on as read and may be null.
                String string2 = parcel.readString();
                string2.getClass();
                String readString = parcel.readString();
                String[] createStringArray = parcel.createStringArray();
                // A null array fails here with NullPointerException. An empty array passes and
                // becomes an empty list, while a null element inside the array makes
                // ImmutableList.copyOf throw.
                createStringArray.getClass();
                // The array is wrapped via ImmutableList.copyOf before it goes to
                // TextInformationFrame, which receives that wrapper instead of the raw array.
                ImmutableList<String> ofArray = ImmutableList.copyOf(createStringArray);
                return new TextInformationFrame(string2, readString, ofArray);
            case 20:
                return UrlLinkFrame.CREATOR.createFromParcel(parcel);
            case 21:
                return HlsTrackMetadataEntry.CREATOR.createFromParcel(parcel);
            case 22:
                return PrivateCommand.CREATOR.createFromParcel(parcel);
            case 23:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 24:
                // Nothing is read from the parcel for this code, so its data position is left
                // where it was.
                return new SpliceNullCommand();
            case 25:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            case 26:
                return TimeSignalCommand.CREATOR.createFromParcel(parcel);
            case 27:
                return StreamKey.CREATOR.createFromParcel(parcel);
            case 28:
                return com.google.android.exoplayer2.metadata.vorbis.VorbisComment.CREATOR.createFromParcel(parcel);
            default: {
                // Reads the fields of the parcel one by one, keyed by field number
                int end = AppUtils.validateObjectHeader(parcel);
                // Fields absent from the parcel keep these defaults: zero for the numbers and null
                // for both strings.
                int version = 0;
                int changeType = 0;
                int eventIndex = 0;
                long timestamp = 0L;
                String accountName = null;
                String changeData = null;
                // Reads until the data position reaches end. Fields may appear in any order, and a
                // repeated field number overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as the field number, so a
                    // header of 0x00040003 gives 3 and fills accountName. The full header, not the
                    // cast value, is what each AppUtils reader receives.
                    switch ((char) header) {
                        case 1:
                            version = AppUtils.readInt(parcel, header);
                            continue;
                        case 2:
                            timestamp = AppUtils.readLong(parcel, header);
                            continue;
                        case 3:
                            accountName = AppUtils.createString(parcel, header);
                            continue;
                        case 4:
                            changeType = AppUtils.readInt(parcel, header);
                            continue;
                        case 5:
                            eventIndex = AppUtils.readInt(parcel, header);
                            continue;
                        case 6:
                            changeData = AppUtils.createString(parcel, header);
                            continue;
                        default:
                            // Unrecognised field numbers are handed to skipUnknownField with their
                            // header rather than ending the read.
                            AppUtils.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                // Called only after the loop has consumed the fields, with the same end position
                // that validateObjectHeader returned.
                AppUtils.ensureAtEnd(parcel, end);
                // Constructor argument order differs from field-number order: timestamp (field 2)
                // comes second and accountName (field 3) third.
                // The library's public constructor sets the version itself (field 1 is read but not passed).
                return new AccountChangeEvent(timestamp, accountName, changeType, eventIndex, changeData);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of length i typed to match the createFromParcel branch for the same
        // code. A negative i throws NegativeArraySizeException.
        switch (type) {
            case 0:
                return new SmtaMetadataEntry[i];
            case 1:
                return new DrmInitData[i];
            case 2:
                return new AppInfoTable[i];
            case 3:
                return new EventMessage[i];
            case 4:
                return new PictureFrame[i];
            case 5:
                return new VorbisComment[i];
            case 6:
                return new CreationTime[i];
            case 7:
                return new Mp4LocationData[i];
            case 8:
                return new IcyHeaders[i];
            case 9:
                return new IcyInfo[i];
            case 10:
                return new ApicFrame[i];
            case 11:
                return new BinaryFrame[i];
            case 12:
                return new ChapterFrame[i];
            case 13:
                return new ChapterTocFrame[i];
            case 14:
                return new CommentFrame[i];
            case 15:
                return new GeobFrame[i];
            case 16:
                return new InternalFrame[i];
            case 17:
                return new MlltFrame[i];
            case 18:
                return new PrivFrame[i];
            case 19:
                return new TextInformationFrame[i];
            case 20:
                return new UrlLinkFrame[i];
            case 21:
                return new HlsTrackMetadataEntry[i];
            case 22:
                return new PrivateCommand[i];
            case 23:
                return new SpliceInsertCommand[i];
            case 24:
                return new SpliceNullCommand[i];
            case 25:
                return new SpliceScheduleCommand[i];
            case 26:
                return new TimeSignalCommand[i];
            case 27:
                return new StreamKey[i];
            case 28:
                return new com.google.android.exoplayer2.metadata.vorbis.VorbisComment[i];
            default:
                // This matches the createFromParcel default, so any unlisted code yields an
                // AccountChangeEvent array.
                return new AccountChangeEvent[i];
        }
    }
}
