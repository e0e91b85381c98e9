/*
 * XML resource identifiers held as public static final ints, which Java inlines as compile-time
 * constants into any code that reads them. The fifteen values run consecutively from the first to
 * the last with no gaps or repeats.
 */
package com.daldanix.ybkgm;

public final class R$xml {
    public static final int alex_tt_file_path = 0x7f130000;

    public static final int anythink_bk_gdt_file_path = 0x7f130001;

    public static final int anythink_bk_tt_file_path = 0x7f130002;

    public static final int anythink_file_paths = 0x7f130003;

    public static final int bd_file_paths = 0x7f130004;

    public static final int file_paths = 0x7f130005;

    public static final int gdt_file_path = 0x7f130006;

    public static final int ksad_file_paths = 0x7f130007;

    public static final int network_security_config = 0x7f130008;

    public static final int pangle_file_paths = 0x7f130009;

    public static final int standalone_badge = 0x7f13000a;

    public static final int standalone_badge_gravity_bottom_end = 0x7f13000b;

    public static final int standalone_badge_gravity_bottom_start = 0x7f13000c;

    public static final int standalone_badge_gravity_top_start = 0x7f13000d;

    public static final int standalone_badge_offset = 0x7f13000e;

    /**
     * Private, so the class cannot be instantiated from outside itself.
     */
    private R$xml() {}
}
