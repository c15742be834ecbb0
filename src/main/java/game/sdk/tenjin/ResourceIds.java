/*
 * Integer resource identifiers grouped by kind into nested classes, each held as a compile-time
 * constant. Every constant's decimal value is the hexadecimal number spelled in its name, so
 * ID_7F020053 is 0x7F020053, which is 2130837587, and the name can be checked against the value by
 * converting it. The styleable arrays reuse the values declared in AttrIds, and each array has
 * index constants that address its elements. None of the groups share a value with another group,
 * because the third and fourth hex digits differ between groups.
 */
package game.sdk.tenjin;

public final class ResourceIds {
    /**
     * Thirty-two drawable ids in ascending order, but the hex suffixes skip 0x57 to 0x7E, 0x92 and
     * 0x93, and 0x99 to 0x9B, so stepping from one id to the next by adding 1 would reach values
     * not listed here.
     */
    public static final class DrawableIds {
        public static final int ID_7F020053 = 2130837587;
        public static final int ID_7F020054 = 2130837588;
        public static final int ID_7F020055 = 2130837589;
        public static final int ID_7F020056 = 2130837590;
        public static final int ID_7F02007F = 2130837631;
        public static final int ID_7F020080 = 2130837632;
        public static final int ID_7F020081 = 2130837633;
        public static final int ID_7F020082 = 2130837634;
        public static final int ID_7F020083 = 2130837635;
        public static final int ID_7F020084 = 2130837636;
        public static final int ID_7F020085 = 2130837637;
        public static final int ID_7F020086 = 2130837638;
        public static final int ID_7F020087 = 2130837639;
        public static final int ID_7F020088 = 2130837640;
        public static final int ID_7F020089 = 2130837641;
        public static final int ID_7F02008A = 2130837642;
        public static final int ID_7F02008B = 2130837643;
        public static final int ID_7F02008C = 2130837644;
        public static final int ID_7F02008D = 2130837645;
        public static final int ID_7F02008E = 2130837646;
        public static final int ID_7F02008F = 2130837647;
        public static final int ID_7F020090 = 2130837648;
        public static final int ID_7F020091 = 2130837649;
        public static final int ID_7F020094 = 2130837652;
        public static final int ID_7F020095 = 2130837653;
        public static final int ID_7F020096 = 2130837654;
        public static final int ID_7F020097 = 2130837655;
        public static final int ID_7F020098 = 2130837656;
        public static final int ID_7F02009C = 2130837660;
        public static final int ID_7F02009D = 2130837661;
        public static final int ID_7F02009E = 2130837662;
        public static final int ID_7F02009F = 2130837663;
    }
    /**
     * Nine attribute ids in three runs of three consecutive values; the middle run is declared in
     * descending order (CF, CE, CD), while StyleableIds.ATTRS_7F0100CD holds the same three
     * ascending, so declaration order here is not array order there.
     */
    public static final class AttrIds {
        public static final int ID_7F010022 = 2130772002;
        public static final int ID_7F010023 = 2130772003;
        public static final int ID_7F010024 = 2130772004;
        public static final int ID_7F0100CF = 2130772175;
        public static final int ID_7F0100CE = 2130772174;
        public static final int ID_7F0100CD = 2130772173;
        public static final int ID_7F0100F0 = 2130772208;
        public static final int ID_7F0100F1 = 2130772209;
        public static final int ID_7F0100F2 = 2130772210;
    }
    /**
     * Twenty string ids in ascending runs: 0x15 alone, 0x36 to 0x37, 0x3D to 0x42, 0x83 to 0x85
     * and 0x93 to 0x9A.
     */
    public static final class StringIds {
        public static final int ID_7F0C0015 = 2131492885;
        public static final int ID_7F0C0036 = 2131492918;
        public static final int ID_7F0C0037 = 2131492919;
        public static final int ID_7F0C003D = 2131492925;
        public static final int ID_7F0C003E = 2131492926;
        public static final int ID_7F0C003F = 2131492927;
        public static final int ID_7F0C0040 = 2131492928;
        public static final int ID_7F0C0041 = 2131492929;
        public static final int ID_7F0C0042 = 2131492930;
        public static final int ID_7F0C0083 = 2131492995;
        public static final int ID_7F0C0084 = 2131492996;
        public static final int ID_7F0C0085 = 2131492997;
        public static final int ID_7F0C0093 = 2131493011;
        public static final int ID_7F0C0094 = 2131493012;
        public static final int ID_7F0C0095 = 2131493013;
        public static final int ID_7F0C0096 = 2131493014;
        public static final int ID_7F0C0097 = 2131493015;
        public static final int ID_7F0C0098 = 2131493016;
        public static final int ID_7F0C0099 = 2131493017;
        public static final int ID_7F0C009A = 2131493018;
    }
    /**
     * Two layout ids, 0x1D and 0x23 apart from the common prefix, so 2130903069 and 2130903075
     * differ by 6.
     */
    public static final class LayoutIds {
        public static final int ID_7F03001D = 2130903069;
        public static final int ID_7F030023 = 2130903075;
    }
    public static final class StyleableIds {
        // the index constants give positions inside the attribute array of the same prefix
        public static final int[] ATTRS_7F010022 = {2130772002, 2130772003, 2130772004};
        public static final int ATTRS_7F010022_0 = 0;
        public static final int ATTRS_7F010022_1 = 1;
        public static final int ATTRS_7F010022_2 = 2;
        /**
         * Same three values as AttrIds ID_7F0100CD, ID_7F0100CE and ID_7F0100CF, ascending, so
         * index 0 is ID_7F0100CD even though AttrIds declares ID_7F0100CF first.
         */
        public static final int[] ATTRS_7F0100CD = {2130772173, 2130772174, 2130772175};
        public static final int ATTRS_7F0100CD_0 = 0;
        public static final int ATTRS_7F0100CD_1 = 1;
        public static final int ATTRS_7F0100CD_2 = 2;
        /**
         * Holds AttrIds ID_7F0100F0 to ID_7F0100F2, whose declaration order already matches this
         * array, so each index equals the distance from 0x7F0100F0.
         */
        public static final int[] ATTRS_7F0100F0 = {2130772208, 2130772209, 2130772210};
        public static final int ATTRS_7F0100F0_0 = 0;
        public static final int ATTRS_7F0100F0_1 = 1;
        public static final int ATTRS_7F0100F0_2 = 2;
    }
    /**
     * Not in ascending order: ID_7F090023 (2131296291) is declared after the 0x12C and 0x12D pair,
     * and ID_7F090189 (2131296649) is the largest.
     */
    public static final class IdIds {
        public static final int ID_7F09012C = 2131296556;
        public static final int ID_7F09012D = 2131296557;
        public static final int ID_7F090023 = 2131296291;
        public static final int ID_7F090189 = 2131296649;
    }
    /**
     * Eight consecutive ids from 0x7F0B0001 to 0x7F0B0008, then three more from 0x7F0B012B to
     * 0x7F0B012D, ascending throughout.
     */
    public static final class ItemIds {
        public static final int ID_7F0B0001 = 2131427329;
        public static final int ID_7F0B0002 = 2131427330;
        public static final int ID_7F0B0003 = 2131427331;
        public static final int ID_7F0B0004 = 2131427332;
        public static final int ID_7F0B0005 = 2131427333;
        public static final int ID_7F0B0006 = 2131427334;
        public static final int ID_7F0B0007 = 2131427335;
        public static final int ID_7F0B0008 = 2131427336;
        public static final int ID_7F0B012B = 2131427627;
        public static final int ID_7F0B012C = 2131427628;
        public static final int ID_7F0B012D = 2131427629;
    }
    /**
     * Three consecutive runs: 0x2A to 0x42 (25 ids), 0x9A to 0x9F (6 ids) and 0xC1 to 0xC2 (2
     * ids).
     */
    public static final class DimenIds {
        public static final int ID_7F07002A = 2131165226;
        public static final int ID_7F07002B = 2131165227;
        public static final int ID_7F07002C = 2131165228;
        public static final int ID_7F07002D = 2131165229;
        public static final int ID_7F07002E = 2131165230;
        public static final int ID_7F07002F = 2131165231;
        public static final int ID_7F070030 = 2131165232;
        public static final int ID_7F070031 = 2131165233;
        public static final int ID_7F070032 = 2131165234;
        public static final int ID_7F070033 = 2131165235;
        public static final int ID_7F070034 = 2131165236;
        public static final int ID_7F070035 = 2131165237;
        public static final int ID_7F070036 = 2131165238;
        public static final int ID_7F070037 = 2131165239;
        public static final int ID_7F070038 = 2131165240;
        public static final int ID_7F070039 = 2131165241;
        public static final int ID_7F07003A = 2131165242;
        public static final int ID_7F07003B = 2131165243;
        public static final int ID_7F07003C = 2131165244;
        public static final int ID_7F07003D = 2131165245;
        public static final int ID_7F07003E = 2131165246;
        public static final int ID_7F07003F = 2131165247;
        public static final int ID_7F070040 = 2131165248;
        public static final int ID_7F070041 = 2131165249;
        public static final int ID_7F070042 = 2131165250;
        public static final int ID_7F07009A = 2131165338;
        public static final int ID_7F07009B = 2131165339;
        public static final int ID_7F07009C = 2131165340;
        public static final int ID_7F07009D = 2131165341;
        public static final int ID_7F07009E = 2131165342;
        public static final int ID_7F07009F = 2131165343;
        public static final int ID_7F0700C1 = 2131165377;
        public static final int ID_7F0700C2 = 2131165378;
    }
    /**
     * Single id; its prefix 0x7F0D is used by no other group.
     */
    public static final class MiscIds {
        public static final int ID_7F0D0003 = 2131558403;
    }
}
