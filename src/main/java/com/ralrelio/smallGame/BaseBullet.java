/*
 * Abstract base that holds a start point, a target point and a per-axis speed pair, and turns that
 * pair into an index from 0 to 359. calcSpeed takes a start and a target, stores only the target,
 * and writes a new speed pair. getAngle then scans the shared tanTable for that pair's ratio and
 * uses the start and target fields to pick one half of the range. getAngle reads speed, x, y, tox
 * and toy, so calcSpeed must run first and the caller must already have set x and y. Subclasses
 * supply clear, logic and paint, and may override execute.
 */
package com.ralrelio.smallGame;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.j2me.lcdui.Graphics;

public abstract class BaseBullet {

    /**
     * Shared table of 360 entries, filled once by the static block. getAngle returns the index of
     * the first entry greater than the speed ratio, so the order of the entries matters more than
     * any single value. Entries 0 to 179 rise steadily, then entries 180 to 359 drop back and rise
     * again.
     */
    public static final double[] tanTable;

    /**
     * Two-element pair written by calcSpeed. Index 0 is the x component and index 1 the y
     * component, scaled so that their absolute values add up to the requested speed. It is null
     * until calcSpeed first runs.
     */
    public float[] speed;
    /**
     * Start point read by getAngle. calcSpeed takes its own x and y arguments and never writes
     * these fields.
     */
    public float x;
    public float y;
    /**
     * Target point. calcSpeed overwrites both, and getAngle compares them with x and y to decide
     * whether to add 180.
     */
    public float tox;
    public float toy;
    /**
     * Set to 5 by the constructor. calcSpeed scales by its linerSpeed argument and does not read
     * this field.
     */
    public float lineSpeed;
    public PMap map;
    public float power;
    public boolean dead;
    public int walkType;
    /**
     * Holds the last result of getAngle and starts at 0. It keeps its old value when no table
     * entry exceeds the ratio.
     */
    public int angle;

    static {
        // Fills a local array entry by entry and publishes it through the final field only once
        // every entry is set.
        double[] tanTable2 = new double[360];
        tanTable2[0] = -57.28996163075955;
        tanTable2[1] = -28.636253282915796;
        tanTable2[2] = -19.081136687728208;
        tanTable2[3] = -14.30066625671192;
        tanTable2[4] = -11.430052302761336;
        tanTable2[5] = -9.514364454222598;
        tanTable2[6] = -8.144346427974602;
        tanTable2[7] = -7.115369722384225;
        tanTable2[8] = -6.313751514675037;
        tanTable2[9] = -5.671281819617711;
        tanTable2[10] = -5.144554015970311;
        tanTable2[11] = -4.704630109478459;
        tanTable2[12] = -4.331475874284159;
        tanTable2[13] = -4.010780933535847;
        tanTable2[14] = -3.7320508075688763;
        tanTable2[15] = -3.48741444384091;
        tanTable2[16] = -3.270852618484142;
        tanTable2[17] = -3.077683537175254;
        tanTable2[18] = -2.9042108776758253;
        tanTable2[19] = -2.7474774194546225;
        tanTable2[20] = -2.6050890646938014;
        tanTable2[21] = -2.4750868534162955;
        tanTable2[22] = -2.355852365823754;
        tanTable2[23] = -2.246036773904217;
        tanTable2[24] = -2.1445069205095595;
        tanTable2[25] = -2.0503038415792956;
        tanTable2[26] = -1.962610505505151;
        tanTable2[27] = -1.8807264653463334;
        tanTable2[28] = -1.804047755271424;
        tanTable2[29] = -1.7320508075688783;
        tanTable2[30] = -1.6642794823505178;
        tanTable2[31] = -1.6003345290410511;
        tanTable2[32] = -1.5398649638145827;
        tanTable2[33] = -1.4825609685127408;
        tanTable2[34] = -1.4281480067421155;
        tanTable2[35] = -1.3763819204711738;
        tanTable2[36] = -1.3270448216204096;
        tanTable2[37] = -1.279941632193079;
        tanTable2[38] = -1.234897156535052;
        tanTable2[39] = -1.19175359259421;
        tanTable2[40] = -1.15036840722101;
        tanTable2[41] = -1.1106125148291937;
        tanTable2[42] = -1.0723687100246828;
        tanTable2[43] = -1.0355303137905694;
        tanTable2[44] = -1.0000000000000002;
        tanTable2[45] = -0.9656887748070746;
        tanTable2[46] = -0.9325150861376618;
        tanTable2[47] = -0.9004040442978396;
        tanTable2[48] = -0.8692867378162267;
        tanTable2[49] = -0.8390996311772804;
        tanTable2[50] = -0.809784033195007;
        tanTable2[51] = -0.7812856265067176;
        tanTable2[52] = -0.7535540501027946;
        tanTable2[53] = -0.726542528005361;
        tanTable2[54] = -0.7002075382097095;
        tanTable2[55] = -0.6745085168424267;
        tanTable2[56] = -0.649407593197511;
        tanTable2[57] = -0.6248693519093275;
        tanTable2[58] = -0.6008606190275607;
        tanTable2[59] = -0.5773502691896257;
        tanTable2[60] = -0.5543090514527691;
        tanTable2[61] = -0.5317094316614787;
        tanTable2[62] = -0.5095254494944289;
        tanTable2[63] = -0.48773258856586177;
        tanTable2[64] = -0.46630765815499864;
        tanTable2[65] = -0.44522868530853593;
        tanTable2[66] = -0.42447481620960476;
        tanTable2[67] = -0.40402622583515707;
        tanTable2[68] = -0.3838640350354163;
        tanTable2[69] = -0.36397023426620256;
        tanTable2[70] = -0.34432761328966516;
        tanTable2[71] = -0.32491969623290645;
        tanTable2[72] = -0.30573068145866067;
        tanTable2[73] = -0.286745385758808;
        tanTable2[74] = -0.267949192431123;
        tanTable2[75] = -0.2493280028431807;
        tanTable2[76] = -0.23086819112556334;
        tanTable2[77] = -0.2125565616700221;
        tanTable2[78] = -0.19438030913771864;
        tanTable2[79] = -0.17632698070846534;
        tanTable2[80] = -0.1583844403245364;
        tanTable2[81] = -0.14054083470239132;
        tanTable2[82] = -0.12278456090290465;
        tanTable2[83] = -0.10510423526567673;
        tanTable2[84] = -0.08748866352592402;
        tanTable2[85] = -0.06992681194351064;
        tanTable2[86] = -0.05240777928304162;
        tanTable2[87] = -0.034920769491747904;
        tanTable2[88] = -0.01745506492821751;
        // Entry 89 is a tiny negative value. A ratio of exactly 0 (speed[1] is 0) passes it and
        // first falls below entry 90, giving 90, or 270 when the target lies left of x.
        tanTable2[89] = -1.2246467991473532E-16;
        tanTable2[90] = 0.017455064928217266;
        tanTable2[91] = 0.034920769491747654;
        tanTable2[92] = 0.05240777928304093;
        tanTable2[93] = 0.06992681194350994;
        tanTable2[94] = 0.08748866352592378;
        tanTable2[95] = 0.10510423526567649;
        tanTable2[96] = 0.12278456090290486;
        tanTable2[97] = 0.1405408347023915;
        tanTable2[98] = 0.15838444032453616;
        tanTable2[99] = 0.1763269807084651;
        tanTable2[100] = 0.1943803091377184;
        tanTable2[101] = 0.21255656167002185;
        tanTable2[102] = 0.2308681911255631;
        tanTable2[103] = 0.24932800284318044;
        tanTable2[104] = 0.26794919243112225;
        tanTable2[105] = 0.28674538575880726;
        tanTable2[106] = 0.30573068145866045;
        tanTable2[107] = 0.3249196962329067;
        tanTable2[108] = 0.3443276132896654;
        tanTable2[109] = 0.3639702342662023;
        tanTable2[110] = 0.383864035035416;
        tanTable2[111] = 0.4040262258351568;
        tanTable2[112] = 0.4244748162096045;
        tanTable2[113] = 0.44522868530853565;
        tanTable2[114] = 0.46630765815499836;
        tanTable2[115] = 0.48773258856586094;
        tanTable2[116] = 0.5095254494944281;
        tanTable2[117] = 0.5317094316614783;
        tanTable2[118] = 0.5543090514527694;
        tanTable2[119] = 0.577350269189626;
        tanTable2[120] = 0.6008606190275604;
        tanTable2[121] = 0.6248693519093271;
        tanTable2[122] = 0.6494075931975105;
        tanTable2[123] = 0.6745085168424263;
        tanTable2[124] = 0.7002075382097092;
        tanTable2[125] = 0.7265425280053607;
        tanTable2[126] = 0.7535540501027936;
        tanTable2[127] = 0.7812856265067165;
        tanTable2[128] = 0.8097840331950067;
        tanTable2[129] = 0.8390996311772799;
        tanTable2[130] = 0.869286737816227;
        tanTable2[131] = 0.9004040442978399;
        tanTable2[132] = 0.9325150861376613;
        tanTable2[133] = 0.9656887748070742;
        tanTable2[134] = 0.9999999999999997;
        // Worked example: from (0,0) to (3,3) the ratio is 1. It passes entry 134, which is just
        // under 1, and stops here at 135.
        tanTable2[135] = 1.0355303137905687;
        tanTable2[136] = 1.0723687100246824;
        tanTable2[137] = 1.110612514829192;
        tanTable2[138] = 1.1503684072210083;
        tanTable2[139] = 1.1917535925942093;
        tanTable2[140] = 1.2348971565350526;
        tanTable2[141] = 1.2799416321930794;
        tanTable2[142] = 1.32704482162041;
        tanTable2[143] = 1.3763819204711731;
        tanTable2[144] = 1.4281480067421135;
        tanTable2[145] = 1.4825609685127386;
        tanTable2[146] = 1.5398649638145834;
        tanTable2[147] = 1.6003345290410502;
        tanTable2[148] = 1.664279482350517;
        tanTable2[149] = 1.7320508075688754;
        tanTable2[150] = 1.8040477552714211;
        tanTable2[151] = 1.8807264653463323;
        tanTable2[152] = 1.9626105055051497;
        tanTable2[153] = 2.0503038415792942;
        tanTable2[154] = 2.1445069205095604;
        tanTable2[155] = 2.246036773904217;
        tanTable2[156] = 2.3558523658237522;
        tanTable2[157] = 2.4750868534162938;
        tanTable2[158] = 2.605089064693798;
        tanTable2[159] = 2.7474774194546168;
        tanTable2[160] = 2.904210877675823;
        tanTable2[161] = 3.077683537175252;
        tanTable2[162] = 3.2708526184841364;
        tanTable2[163] = 3.4874144438409127;
        tanTable2[164] = 3.732050807568879;
        tanTable2[165] = 4.010780933535844;
        tanTable2[166] = 4.33147587428415;
        tanTable2[167] = 4.704630109478443;
        tanTable2[168] = 5.144554015970316;
        tanTable2[169] = 5.67128181961771;
        tanTable2[170] = 6.313751514675036;
        tanTable2[171] = 7.115369722384189;
        tanTable2[172] = 8.144346427974556;
        tanTable2[173] = 9.514364454222514;
        tanTable2[174] = 11.430052302761332;
        tanTable2[175] = 14.300666256711871;
        tanTable2[176] = 19.08113668772836;
        tanTable2[177] = 28.636253282915778;
        tanTable2[178] = 57.28996163075947;
        // Entry 179 is far larger than every other entry in the first half. Any ratio below it
        // stops the scan within indices 0 to 179, and only larger ratios go on into the second
        // half.
        tanTable2[179] = 5443746451065123.0;
        // From here the values drop back and rise again, so entries 180 to 359 can match only
        // ratios at least as large as entry 179.
        tanTable2[180] = -57.28996163076068;
        tanTable2[181] = -28.63625328291608;
        tanTable2[182] = -19.081136687728495;
        tanTable2[183] = -14.300666256711946;
        tanTable2[184] = -11.43005230276138;
        tanTable2[185] = -9.514364454222548;
        tanTable2[186] = -8.14434642797458;
        tanTable2[187] = -7.115369722384209;
        tanTable2[188] = -6.313751514675051;
        tanTable2[189] = -5.671281819617723;
        tanTable2[190] = -5.144554015970326;
        tanTable2[191] = -4.704630109478452;
        tanTable2[192] = -4.331475874284157;
        tanTable2[193] = -4.01078093353585;
        tanTable2[194] = -3.7320508075688847;
        tanTable2[195] = -3.4874144438409176;
        tanTable2[196] = -3.270852618484141;
        tanTable2[197] = -3.0776835371752553;
        tanTable2[198] = -2.9042108776758266;
        tanTable2[199] = -2.74747741945462;
        tanTable2[200] = -2.605089064693801;
        tanTable2[201] = -2.4750868534162964;
        tanTable2[202] = -2.355852365823755;
        tanTable2[203] = -2.246036773904219;
        tanTable2[204] = -2.1445069205095626;
        tanTable2[205] = -2.050303841579296;
        tanTable2[206] = -1.9626105055051515;
        tanTable2[207] = -1.8807264653463338;
        tanTable2[208] = -1.8040477552714227;
        tanTable2[209] = -1.732050807568877;
        tanTable2[210] = -1.6642794823505183;
        tanTable2[211] = -1.6003345290410513;
        tanTable2[212] = -1.5398649638145845;
        tanTable2[213] = -1.4825609685127397;
        tanTable2[214] = -1.4281480067421146;
        tanTable2[215] = -1.3763819204711742;
        tanTable2[216] = -1.3270448216204112;
        tanTable2[217] = -1.2799416321930803;
        tanTable2[218] = -1.2348971565350535;
        tanTable2[219] = -1.1917535925942102;
        tanTable2[220] = -1.1503684072210103;
        tanTable2[221] = -1.110612514829192;
        tanTable2[222] = -1.0723687100246821;
        tanTable2[223] = -1.0355303137905696;
        tanTable2[224] = -1.0000000000000004;
        tanTable2[225] = -0.9656887748070748;
        tanTable2[226] = -0.9325150861376629;
        tanTable2[227] = -0.9004040442978414;
        tanTable2[228] = -0.8692867378162269;
        tanTable2[229] = -0.8390996311772805;
        tanTable2[230] = -0.8097840331950066;
        tanTable2[231] = -0.7812856265067172;
        tanTable2[232] = -0.7535540501027942;
        tanTable2[233] = -0.7265425280053612;
        tanTable2[234] = -0.7002075382097104;
        tanTable2[235] = -0.6745085168424275;
        tanTable2[236] = -0.6494075931975105;
        tanTable2[237] = -0.6248693519093277;
        tanTable2[238] = -0.6008606190275608;
        tanTable2[239] = -0.5773502691896264;
        tanTable2[240] = -0.5543090514527699;
        tanTable2[241] = -0.5317094316614788;
        tanTable2[242] = -0.5095254494944291;
        tanTable2[243] = -0.48773258856586194;
        tanTable2[244] = -0.46630765815499825;
        tanTable2[245] = -0.4452286853085361;
        tanTable2[246] = -0.4244748162096049;
        tanTable2[247] = -0.4040262258351572;
        tanTable2[248] = -0.3838640350354164;
        tanTable2[249] = -0.3639702342662032;
        tanTable2[250] = -0.34432761328966527;
        tanTable2[251] = -0.32491969623290656;
        tanTable2[252] = -0.30573068145866084;
        tanTable2[253] = -0.28674538575880765;
        tanTable2[254] = -0.26794919243112264;
        tanTable2[255] = -0.24932800284318082;
        tanTable2[256] = -0.23086819112556348;
        tanTable2[257] = -0.21255656167002268;
        tanTable2[258] = -0.1943803091377183;
        tanTable2[259] = -0.176326980708465;
        tanTable2[260] = -0.15838444032453655;
        tanTable2[261] = -0.1405408347023919;
        tanTable2[262] = -0.12278456090290524;
        tanTable2[263] = -0.1051042352656773;
        tanTable2[264] = -0.08748866352592415;
        tanTable2[265] = -0.06992681194351076;
        tanTable2[266] = -0.052407779283040856;
        tanTable2[267] = -0.03492076949174758;
        tanTable2[268] = -0.017455064928217634;
        tanTable2[269] = 0.0;
        tanTable2[270] = 0.017455064928217585;
        tanTable2[271] = 0.03492076949174773;
        tanTable2[272] = 0.052407779283041196;
        tanTable2[273] = 0.06992681194351041;
        tanTable2[274] = 0.08748866352592401;
        tanTable2[275] = 0.10510423526567646;
        tanTable2[276] = 0.1227845609029046;
        tanTable2[277] = 0.14054083470239145;
        tanTable2[278] = 0.15838444032453627;
        tanTable2[279] = 0.17632698070846498;
        tanTable2[280] = 0.19438030913771848;
        tanTable2[281] = 0.2125565616700221;
        tanTable2[282] = 0.2308681911255631;
        tanTable2[283] = 0.24932800284318068;
        tanTable2[284] = 0.2679491924311227;
        tanTable2[285] = 0.2867453857588079;
        tanTable2[286] = 0.30573068145866034;
        tanTable2[287] = 0.3249196962329063;
        tanTable2[288] = 0.34432761328966527;
        tanTable2[289] = 0.36397023426620234;
        tanTable2[290] = 0.3838640350354158;
        tanTable2[291] = 0.4040262258351568;
        tanTable2[292] = 0.4244748162096047;
        tanTable2[293] = 0.4452286853085361;
        tanTable2[294] = 0.4663076581549986;
        tanTable2[295] = 0.4877325885658614;
        tanTable2[296] = 0.5095254494944288;
        tanTable2[297] = 0.5317094316614788;
        tanTable2[298] = 0.554309051452769;
        tanTable2[299] = 0.5773502691896257;
        tanTable2[300] = 0.6008606190275604;
        tanTable2[301] = 0.6248693519093275;
        tanTable2[302] = 0.6494075931975104;
        tanTable2[303] = 0.6745085168424265;
        tanTable2[304] = 0.7002075382097097;
        tanTable2[305] = 0.7265425280053609;
        tanTable2[306] = 0.7535540501027942;
        tanTable2[307] = 0.7812856265067174;
        tanTable2[308] = 0.8097840331950072;
        tanTable2[309] = 0.8390996311772799;
        tanTable2[310] = 0.8692867378162267;
        tanTable2[311] = 0.9004040442978399;
        tanTable2[312] = 0.9325150861376618;
        tanTable2[313] = 0.9656887748070739;
        tanTable2[314] = 0.9999999999999999;
        tanTable2[315] = 1.0355303137905694;
        tanTable2[316] = 1.0723687100246826;
        tanTable2[317] = 1.1106125148291928;
        tanTable2[318] = 1.1503684072210092;
        tanTable2[319] = 1.19175359259421;
        tanTable2[320] = 1.234897156535051;
        tanTable2[321] = 1.2799416321930785;
        tanTable2[322] = 1.3270448216204098;
        tanTable2[323] = 1.3763819204711734;
        tanTable2[324] = 1.4281480067421144;
        tanTable2[325] = 1.4825609685127403;
        tanTable2[326] = 1.5398649638145825;
        tanTable2[327] = 1.6003345290410504;
        tanTable2[328] = 1.6642794823505174;
        tanTable2[329] = 1.7320508075688767;
        tanTable2[330] = 1.8040477552714236;
        tanTable2[331] = 1.8807264653463318;
        tanTable2[332] = 1.9626105055051504;
        tanTable2[333] = 2.050303841579296;
        tanTable2[334] = 2.1445069205095586;
        tanTable2[335] = 2.246036773904215;
        tanTable2[336] = 2.355852365823753;
        tanTable2[337] = 2.4750868534162946;
        tanTable2[338] = 2.6050890646938023;
        tanTable2[339] = 2.7474774194546216;
        tanTable2[340] = 2.904210877675822;
        tanTable2[341] = 3.0776835371752527;
        tanTable2[342] = 3.2708526184841404;
        tanTable2[343] = 3.4874144438409087;
        tanTable2[344] = 3.7320508075688776;
        tanTable2[345] = 4.0107809335358455;
        tanTable2[346] = 4.331475874284153;
        tanTable2[347] = 4.704630109478456;
        tanTable2[348] = 5.144554015970307;
        tanTable2[349] = 5.671281819617707;
        tanTable2[350] = 6.313751514675041;
        tanTable2[351] = 7.115369722384207;
        tanTable2[352] = 8.144346427974593;
        tanTable2[353] = 9.514364454222587;
        tanTable2[354] = 11.43005230276132;
        tanTable2[355] = 14.300666256711942;
        tanTable2[356] = 19.08113668772816;
        tanTable2[357] = 28.636253282915515;
        tanTable2[358] = 57.289961630759144;
        // Entry 359 is the largest in the table. A ratio that is not below it matches nothing and
        // leaves angle unchanged.
        tanTable2[359] = 1.633123935319537E16;
        tanTable = tanTable2;
    }

    /**
     * Position, target and power stay at zero and speed stays null, so calcSpeed must run before
     * getAngle.
     */
    public BaseBullet() {
        lineSpeed = 5F;
        angle = 0;
    }

    /**
     * Divides each difference by the Manhattan distance |dx|+|dy|, so |speed[0]|+|speed[1]| equals
     * linerSpeed. Example: from (0,0) to (3,4) with linerSpeed 5, tdis is 7 and speed becomes
     * about (2.14, 2.86), a straight-line length of about 3.57 rather than 5. The returned array
     * is the same one now held in the speed field.
     */
    public float[] calcSpeed(float x, float y, float tox, float toy,
            float linerSpeed) {
        // A fresh zeroed array on every call, so the early return below leaves both components at
        // 0. Anyone still holding the previous array keeps its old values.
        speed = new float[2];
        // Only the target is stored. The x and y arguments shadow the fields and serve just for
        // the differences.
        this.tox = tox;
        this.toy = toy;
        float xdis = tox - x;
        float ydis = toy - y;
        // This is zero when the target equals the start point, and the speed then stays at zero.
        float tdis = Math.abs(xdis) + Math.abs(ydis);
        if (tdis == 0)
            return speed;
        // Signs follow the differences: a target coordinate smaller than the start gives a
        // negative component.
        speed[0] = xdis / tdis * linerSpeed;
        speed[1] = ydis / tdis * linerSpeed;
        return speed;
    }

    /**
     * Finds the first tanTable entry greater than speed[1]/speed[0], then adds 180 when the target
     * lies left of x, or has the same x and a larger y. Example: speed (2.5, 2.5) toward a target
     * on the right gives 135. Speed (-2.5, -2.5) toward a target on the left has the same ratio
     * and gives 135+180 = 315.
     */
    protected int getAngle() {
        // If speed[0] is 0 the ratio is taken as negative infinity, so entry 0 matches and the
        // half-plane check below tells up from down.
        float tan = speed[0] == 0 ? Float.NEGATIVE_INFINITY : speed[1] / speed[0];
        for (int i = 0; i < tanTable.length; i++) {
            if (tan < tanTable[i]) {
                angle = i;
                // The ratio alone cannot tell opposite directions apart, because negating both
                // components keeps it the same, so this test picks the half from the target
                // position. When start equals target, this test fails and the result is 0.
                if ((tox - x) < 0 || ((tox == x) && toy > y))
                    angle += 180;
                // Stopping at the first match is what makes the rising table work as a range
                // lookup. Without the break, every later larger entry would overwrite angle.
                break;
            }
        }
        return angle;
    }

    public void execute() { // does nothing by default; subclasses may override
    }

    public abstract void clear();

    public abstract void logic();

    /**
     * Receives the Graphics to draw with and two map coordinates. Each subclass defines the body.
     */
    public abstract void paint(Graphics g, float mapX, float mapY);
}
