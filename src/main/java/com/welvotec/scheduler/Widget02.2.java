package com.welvotec.scheduler;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetProvider;

/**
 * This suppresses the Lint warning about locale-dependent string formatting for the whole class.
 * Any String.format or case conversion added here will not be flagged.
 */
@SuppressLint("DefaultLocale")
public class Widget02 extends AppWidgetProvider {

    private String whatPopup = "";

    /**
     * Ten slots, all 0 until assigned.
     */
    private int[] colorTable = new int[10];

    private int colCount = 0;
    private int colCount2 = 0;

    // 절기·복날·대보름 이름 (해당 날짜가 없으면 빈 문자열)
    public String getEventName(int year, int month, int day) {

        // This "" is returned for any year other than 2023, 2024 or 2025, for a date with no
        // entry, and after a caught exception. Callers cannot tell these cases apart.
        String result = "";
        // Each table holds 28 rows of year, month, day and label as strings. Rows 0–23 are the 24
        // solar terms, 24–26 the three bok days and 27 the 대보름 day, so rows are not in date order.
        // The tables are rebuilt on every call and nothing is kept between calls.
        String[][] batchEvents2025 = new String[28][4];
        String[][] batchEvents2023 = new String[28][4];
        String[][] batchEvents2024 = new String[28][4];

        // Any parse failure inside the tables or loops is caught below. The method then falls
        // through to return "" instead of throwing to the widget.
        try {

            // Solar-term dates shift by a day between years; 소한 is 1/6 in 2023 and 2024 but 1/5 in
            // 2025. Each year's rows therefore have to be entered separately rather than copied.
            batchEvents2023[0][0] = "2023";
            batchEvents2023[0][1] = "1";
            batchEvents2023[0][2] = "6";
            batchEvents2023[0][3] = "<소한>";

            batchEvents2023[1][0] = "2023";
            batchEvents2023[1][1] = "1";
            batchEvents2023[1][2] = "20";
            batchEvents2023[1][3] = "<대한>";

            batchEvents2023[2][0] = "2023";
            batchEvents2023[2][1] = "2";
            batchEvents2023[2][2] = "4";
            batchEvents2023[2][3] = "<입춘>";

            batchEvents2023[3][0] = "2023";
            batchEvents2023[3][1] = "2";
            batchEvents2023[3][2] = "19";
            batchEvents2023[3][3] = "<우수>";

            batchEvents2023[4][0] = "2023";
            batchEvents2023[4][1] = "3";
            batchEvents2023[4][2] = "6";
            batchEvents2023[4][3] = "<경칩>";

            batchEvents2023[5][0] = "2023";
            batchEvents2023[5][1] = "3";
            batchEvents2023[5][2] = "21";
            batchEvents2023[5][3] = "<춘분>";

            batchEvents2023[6][0] = "2023";
            batchEvents2023[6][1] = "4";
            batchEvents2023[6][2] = "5";
            batchEvents2023[6][3] = "<청명>";

            batchEvents2023[7][0] = "2023";
            batchEvents2023[7][1] = "4";
            batchEvents2023[7][2] = "20";
            batchEvents2023[7][3] = "<곡우>";

            batchEvents2023[8][0] = "2023";
            batchEvents2023[8][1] = "5";
            batchEvents2023[8][2] = "6";
            batchEvents2023[8][3] = "<입하>";

            batchEvents2023[9][0] = "2023";
            batchEvents2023[9][1] = "5";
            batchEvents2023[9][2] = "21";
            batchEvents2023[9][3] = "<소만>";

            batchEvents2023[10][0] = "2023";
            batchEvents2023[10][1] = "6";
            batchEvents2023[10][2] = "6";
            batchEvents2023[10][3] = "<망종>";

            batchEvents2023[11][0] = "2023";
            batchEvents2023[11][1] = "6";
            batchEvents2023[11][2] = "21";
            batchEvents2023[11][3] = "<하지>";

            batchEvents2023[12][0] = "2023";
            batchEvents2023[12][1] = "7";
            batchEvents2023[12][2] = "7";
            batchEvents2023[12][3] = "<소서>";

            batchEvents2023[13][0] = "2023";
            batchEvents2023[13][1] = "7";
            batchEvents2023[13][2] = "23";
            batchEvents2023[13][3] = "<대서>";

            batchEvents2023[14][0] = "2023";
            batchEvents2023[14][1] = "8";
            batchEvents2023[14][2] = "8";
            batchEvents2023[14][3] = "<입추>";

            batchEvents2023[15][0] = "2023";
            batchEvents2023[15][1] = "8";
            batchEvents2023[15][2] = "23";
            batchEvents2023[15][3] = "<처서>";

            batchEvents2023[16][0] = "2023";
            batchEvents2023[16][1] = "9";
            batchEvents2023[16][2] = "8";
            batchEvents2023[16][3] = "<백로>";

            batchEvents2023[17][0] = "2023";
            batchEvents2023[17][1] = "9";
            batchEvents2023[17][2] = "23";
            batchEvents2023[17][3] = "<추분>";

            batchEvents2023[18][0] = "2023";
            batchEvents2023[18][1] = "10";
            batchEvents2023[18][2] = "8";
            batchEvents2023[18][3] = "<한로>";

            batchEvents2023[19][0] = "2023";
            batchEvents2023[19][1] = "10";
            batchEvents2023[19][2] = "24";
            batchEvents2023[19][3] = "<상강>";

            batchEvents2023[20][0] = "2023";
            batchEvents2023[20][1] = "11";
            batchEvents2023[20][2] = "8";
            batchEvents2023[20][3] = "<입동>";

            batchEvents2023[21][0] = "2023";
            batchEvents2023[21][1] = "11";
            batchEvents2023[21][2] = "22";
            batchEvents2023[21][3] = "<소설>";

            batchEvents2023[22][0] = "2023";
            batchEvents2023[22][1] = "12";
            batchEvents2023[22][2] = "7";
            batchEvents2023[22][3] = "<대설>";

            batchEvents2023[23][0] = "2023";
            batchEvents2023[23][1] = "12";
            batchEvents2023[23][2] = "22";
            batchEvents2023[23][3] = "<동지>";

            // Bok days are listed separately because their spacing changes from year to year. 2023
            // has 7/11, 7/21, 8/10 and 2024 has 7/15, 7/25, 8/14, both with a 20-day gap before
            // 말복. 2025 has 7/20, 7/30, 8/9, a 10-day gap. So 중복 and 말복 cannot be derived from 초복
            // by a fixed offset.
            batchEvents2023[24][0] = "2023";
            batchEvents2023[24][1] = "7";
            batchEvents2023[24][2] = "11";
            batchEvents2023[24][3] = "<초복>";

            batchEvents2023[25][0] = "2023";
            batchEvents2023[25][1] = "7";
            batchEvents2023[25][2] = "21";
            batchEvents2023[25][3] = "<중복>";

            batchEvents2023[26][0] = "2023";
            batchEvents2023[26][1] = "8";
            batchEvents2023[26][2] = "10";
            batchEvents2023[26][3] = "<말복>";

            // The 대보름 label starts with "·" instead of the angle brackets used by the other 27
            // labels. Labels are returned exactly as stored, so this prefix is what the caller
            // receives.
            batchEvents2023[27][0] = "2023";
            batchEvents2023[27][1] = "2";
            batchEvents2023[27][2] = "5";
            batchEvents2023[27][3] = "·대보름";

            //--------------------------2024-----------------------------//

            batchEvents2024[0][0] = "2024";
            // 2024 rows follow the same index layout as 2023: terms 0–23, bok days 24–26, 대보름 27.
            batchEvents2024[0][1] = "1";
            batchEvents2024[0][2] = "6";
            batchEvents2024[0][3] = "<소한>";

            batchEvents2024[1][0] = "2024";
            batchEvents2024[1][1] = "1";
            batchEvents2024[1][2] = "20";
            batchEvents2024[1][3] = "<대한>";

            batchEvents2024[2][0] = "2024";
            batchEvents2024[2][1] = "2";
            batchEvents2024[2][2] = "4";
            batchEvents2024[2][3] = "<입춘>";

            batchEvents2024[3][0] = "2024";
            batchEvents2024[3][1] = "2";
            batchEvents2024[3][2] = "19";
            batchEvents2024[3][3] = "<우수>";

            batchEvents2024[4][0] = "2024";
            batchEvents2024[4][1] = "3";
            batchEvents2024[4][2] = "5";
            batchEvents2024[4][3] = "<경칩>";

            batchEvents2024[5][0] = "2024";
            batchEvents2024[5][1] = "3";
            batchEvents2024[5][2] = "20";
            batchEvents2024[5][3] = "<춘분>";

            batchEvents2024[6][0] = "2024";
            batchEvents2024[6][1] = "4";
            batchEvents2024[6][2] = "4";
            batchEvents2024[6][3] = "<청명>";

            batchEvents2024[7][0] = "2024";
            batchEvents2024[7][1] = "4";
            batchEvents2024[7][2] = "19";
            batchEvents2024[7][3] = "<곡우>";

            batchEvents2024[8][0] = "2024";
            batchEvents2024[8][1] = "5";
            batchEvents2024[8][2] = "5";
            batchEvents2024[8][3] = "<입하>";

            batchEvents2024[9][0] = "2024";
            batchEvents2024[9][1] = "5";
            batchEvents2024[9][2] = "20";
            batchEvents2024[9][3] = "<소만>";

            batchEvents2024[10][0] = "2024";
            batchEvents2024[10][1] = "6";
            batchEvents2024[10][2] = "5";
            batchEvents2024[10][3] = "<망종>";

            batchEvents2024[11][0] = "2024";
            batchEvents2024[11][1] = "6";
            batchEvents2024[11][2] = "21";
            batchEvents2024[11][3] = "<하지>";

            batchEvents2024[12][0] = "2024";
            batchEvents2024[12][1] = "7";
            batchEvents2024[12][2] = "6";
            batchEvents2024[12][3] = "<소서>";

            batchEvents2024[13][0] = "2024";
            batchEvents2024[13][1] = "7";
            batchEvents2024[13][2] = "22";
            batchEvents2024[13][3] = "<대서>";

            batchEvents2024[14][0] = "2024";
            batchEvents2024[14][1] = "8";
            batchEvents2024[14][2] = "7";
            batchEvents2024[14][3] = "<입추>";

            batchEvents2024[15][0] = "2024";
            batchEvents2024[15][1] = "8";
            batchEvents2024[15][2] = "22";
            batchEvents2024[15][3] = "<처서>";

            batchEvents2024[16][0] = "2024";
            batchEvents2024[16][1] = "9";
            batchEvents2024[16][2] = "7";
            batchEvents2024[16][3] = "<백로>";

            batchEvents2024[17][0] = "2024";
            batchEvents2024[17][1] = "9";
            batchEvents2024[17][2] = "22";
            batchEvents2024[17][3] = "<추분>";

            batchEvents2024[18][0] = "2024";
            batchEvents2024[18][1] = "10";
            batchEvents2024[18][2] = "8";
            batchEvents2024[18][3] = "<한로>";

            batchEvents2024[19][0] = "2024";
            batchEvents2024[19][1] = "10";
            batchEvents2024[19][2] = "23";
            batchEvents2024[19][3] = "<상강>";

            batchEvents2024[20][0] = "2024";
            batchEvents2024[20][1] = "11";
            batchEvents2024[20][2] = "7";
            batchEvents2024[20][3] = "<입동>";

            batchEvents2024[21][0] = "2024";
            batchEvents2024[21][1] = "11";
            batchEvents2024[21][2] = "22";
            batchEvents2024[21][3] = "<소설>";

            batchEvents2024[22][0] = "2024";
            batchEvents2024[22][1] = "12";
            batchEvents2024[22][2] = "7";
            batchEvents2024[22][3] = "<대설>";

            batchEvents2024[23][0] = "2024";
            batchEvents2024[23][1] = "12";
            batchEvents2024[23][2] = "21";
            batchEvents2024[23][3] = "<동지>";

            batchEvents2024[24][0] = "2024";
            batchEvents2024[24][1] = "7";
            batchEvents2024[24][2] = "15";
            batchEvents2024[24][3] = "<초복>";

            batchEvents2024[25][0] = "2024";
            batchEvents2024[25][1] = "7";
            batchEvents2024[25][2] = "25";
            batchEvents2024[25][3] = "<중복>";

            batchEvents2024[26][0] = "2024";
            batchEvents2024[26][1] = "8";
            batchEvents2024[26][2] = "14";
            batchEvents2024[26][3] = "<말복>";

            // The 대보름 date differs every year (2023: 2/5, 2024: 2/24, 2025: 2/12), so this row
            // must be set by hand for each year.
            batchEvents2024[27][0] = "2024";
            batchEvents2024[27][1] = "2";
            batchEvents2024[27][2] = "24";
            batchEvents2024[27][3] = "·대보름";

            //--------------------------2025-------------------------------//

            batchEvents2025[0][0] = "2025";
            // 2025 rows follow the same index layout: terms 0–23, bok days 24–26, 대보름 27.
            batchEvents2025[0][1] = "1";
            batchEvents2025[0][2] = "5";
            batchEvents2025[0][3] = "<소한>";

            batchEvents2025[1][0] = "2025";
            batchEvents2025[1][1] = "1";
            batchEvents2025[1][2] = "20";
            batchEvents2025[1][3] = "<대한>";

            batchEvents2025[2][0] = "2025";
            batchEvents2025[2][1] = "2";
            batchEvents2025[2][2] = "3";
            batchEvents2025[2][3] = "<입춘>";

            batchEvents2025[3][0] = "2025";
            batchEvents2025[3][1] = "2";
            batchEvents2025[3][2] = "18";
            batchEvents2025[3][3] = "<우수>";

            batchEvents2025[4][0] = "2025";
            batchEvents2025[4][1] = "3";
            batchEvents2025[4][2] = "5";
            batchEvents2025[4][3] = "<경칩>";

            batchEvents2025[5][0] = "2025";
            batchEvents2025[5][1] = "3";
            batchEvents2025[5][2] = "20";
            batchEvents2025[5][3] = "<춘분>";

            batchEvents2025[6][0] = "2025";
            batchEvents2025[6][1] = "4";
            batchEvents2025[6][2] = "4";
            batchEvents2025[6][3] = "<청명>";

            batchEvents2025[7][0] = "2025";
            batchEvents2025[7][1] = "4";
            batchEvents2025[7][2] = "20";
            batchEvents2025[7][3] = "<곡우>";

            batchEvents2025[8][0] = "2025";
            batchEvents2025[8][1] = "5";
            batchEvents2025[8][2] = "5";
            batchEvents2025[8][3] = "<입하>";

            batchEvents2025[9][0] = "2025";
            batchEvents2025[9][1] = "5";
            batchEvents2025[9][2] = "21";
            batchEvents2025[9][3] = "<소만>";

            batchEvents2025[10][0] = "2025";
            batchEvents2025[10][1] = "6";
            batchEvents2025[10][2] = "5";
            batchEvents2025[10][3] = "<망종>";

            batchEvents2025[11][0] = "2025";
            batchEvents2025[11][1] = "6";
            batchEvents2025[11][2] = "21";
            batchEvents2025[11][3] = "<하지>";

            batchEvents2025[12][0] = "2025";
            batchEvents2025[12][1] = "7";
            batchEvents2025[12][2] = "7";
            batchEvents2025[12][3] = "<소서>";

            batchEvents2025[13][0] = "2025";
            batchEvents2025[13][1] = "7";
            batchEvents2025[13][2] = "22";
            batchEvents2025[13][3] = "<대서>";

            batchEvents2025[14][0] = "2025";
            batchEvents2025[14][1] = "8";
            batchEvents2025[14][2] = "7";
            batchEvents2025[14][3] = "<입추>";

            batchEvents2025[15][0] = "2025";
            batchEvents2025[15][1] = "8";
            batchEvents2025[15][2] = "23";
            batchEvents2025[15][3] = "<처서>";

            batchEvents2025[16][0] = "2025";
            batchEvents2025[16][1] = "9";
            batchEvents2025[16][2] = "7";
            batchEvents2025[16][3] = "<백로>";

            batchEvents2025[17][0] = "2025";
            batchEvents2025[17][1] = "9";
            batchEvents2025[17][2] = "23";
            batchEvents2025[17][3] = "<추분>";

            batchEvents2025[18][0] = "2025";
            batchEvents2025[18][1] = "10";
            batchEvents2025[18][2] = "8";
            batchEvents2025[18][3] = "<한로>";

            batchEvents2025[19][0] = "2025";
            batchEvents2025[19][1] = "10";
            batchEvents2025[19][2] = "23";
            batchEvents2025[19][3] = "<상강>";

            batchEvents2025[20][0] = "2025";
            batchEvents2025[20][1] = "11";
            batchEvents2025[20][2] = "7";
            batchEvents2025[20][3] = "<입동>";

            batchEvents2025[21][0] = "2025";
            batchEvents2025[21][1] = "11";
            batchEvents2025[21][2] = "22";
            batchEvents2025[21][3] = "<소설>";

            batchEvents2025[22][0] = "2025";
            batchEvents2025[22][1] = "12";
            batchEvents2025[22][2] = "7";
            batchEvents2025[22][3] = "<대설>";

            batchEvents2025[23][0] = "2025";
            batchEvents2025[23][1] = "12";
            batchEvents2025[23][2] = "22";
            batchEvents2025[23][3] = "<동지>";

            batchEvents2025[24][0] = "2025";
            batchEvents2025[24][1] = "7";
            batchEvents2025[24][2] = "20";
            batchEvents2025[24][3] = "<초복>";

            batchEvents2025[25][0] = "2025";
            batchEvents2025[25][1] = "7";
            batchEvents2025[25][2] = "30";
            batchEvents2025[25][3] = "<중복>";

            batchEvents2025[26][0] = "2025";
            batchEvents2025[26][1] = "8";
            batchEvents2025[26][2] = "9";
            batchEvents2025[26][3] = "<말복>";

            batchEvents2025[27][0] = "2025";
            batchEvents2025[27][1] = "2";
            batchEvents2025[27][2] = "12";
            batchEvents2025[27][3] = "·대보름";

            //--------------------------2025-------------------------------//
            if (year == Integer.parseInt(batchEvents2025[0][0])) {

                // The bound 28 must equal the table's row count. A row left unfilled is null, so
                // Integer.parseInt throws and the catch makes the whole lookup return "". Adding
                // an entry means growing the array and this bound together.
                for (int i = 0; i < 28; i++) {
                    // Month is compared against the stored values 1–12, so callers must pass a
                    // 1-based month (January = 1). The loop returns the first matching row, so if
                    // two entries ever share a date, the lower index wins and the other label is
                    // never shown.
                    if (Integer.parseInt(batchEvents2025[i][1]) == month && Integer.parseInt(batchEvents2025[i][2]) == day) {
                        return batchEvents2025[i][3];
                    }
                }

            }

            //--------------------------2023-------------------------------//

            if (year == Integer.parseInt(batchEvents2023[0][0])) {

                // Only row 0's year column is read to pick the table. The year cells in rows 1–27
                // are never compared, so a wrong year in those rows goes unnoticed.
                for (int i = 0; i < 28; i++) {
                    if (Integer.parseInt(batchEvents2023[i][1]) == month && Integer.parseInt(batchEvents2023[i][2]) == day) {
                        return batchEvents2023[i][3];
                    }
                }

            }

            //--------------------------2024-----------------------------//

            if (year == Integer.parseInt(batchEvents2024[0][0])) {

                // Same lookup as the other years, against the 2024 rows.
                for (int i = 0; i < 28; i++) {
                    if (Integer.parseInt(batchEvents2024[i][1]) == month && Integer.parseInt(batchEvents2024[i][2]) == day) {
                        return batchEvents2024[i][3];
                    }
                }

            }

        } catch (Exception e) {
            // The exception is only printed, and lookup for this date ends with "".
            e.printStackTrace();
        }

        // Reached only when no row matched or an exception was caught.
        return result;
    }

    // 연휴·대체공휴일 등 추가로 쉬는 날이면 1, 아니면 0
    public int isSpecialDate(int year, int month, int day) {
        // The result is 1 only for an exact year, month and day listed below and 0 for everything
        // else, including every date outside 2017–2027. There are no ranges or recurring rules, so
        // each extra day off must be added as its own term. Month is 1-based here too. The order
        // of the terms does not matter.
        return
                (year == 2017 && month == 10 && day == 3)
                        ||
                        (year == 2017 && month == 10 && day == 5)
                        ||
                        (year == 2017 && month == 10 && day == 6)
                        ||

                        // 어린이날 대체공휴일
                        (year == 2018 && month == 5 && day == 7)
                        ||
                        (year == 2018 && month == 6 && day == 13)
                        ||
                        // 음력설
                        (year == 2018 && month == 2 && day == 15)
                        ||
                        (year == 2018 && month == 2 && day == 17)
                        ||
                        // 추석
                        (year == 2018 && month == 9 && day == 23)
                        ||
                        (year == 2018 && month == 9 && day == 25)
                        ||
                        (year == 2018 && month == 9 && day == 26)
                        ||

                        // 음력설
                        (year == 2019 && month == 2 && day == 4)
                        ||
                        (year == 2019 && month == 2 && day == 6)
                        ||

                        // 어린이날 대체공휴일
                        (year == 2019 && month == 5 && day == 6)
                        ||
                        // 추석
                        (year == 2019 && month == 9 && day == 12)
                        ||
                        (year == 2019 && month == 9 && day == 14)
                        ||

                        // 설
                        (year == 2020 && month == 1 && day == 24)
                        ||
                        (year == 2020 && month == 1 && day == 27)
                        ||
                        // 추석
                        (year == 2020 && month == 9 && day == 30)
                        ||
                        (year == 2020 && month == 10 && day == 2)
                        ||

                        // 설
                        (year == 2021 && month == 2 && day == 11)
                        ||
                        (year == 2021 && month == 2 && day == 13)
                        ||
                        // 추석
                        (year == 2021 && month == 9 && day == 20)
                        ||
                        (year == 2021 && month == 9 && day == 22)
                        ||
                        (year == 2021 && month == 8 && day == 16)
                        ||
                        (year == 2021 && month == 10 && day == 4)
                        ||
                        (year == 2021 && month == 10 && day == 11)
                        ||

                        // 설
                        (year == 2022 && month == 1 && day == 31)
                        ||
                        (year == 2022 && month == 2 && day == 2)
                        ||
                        // 추석
                        (year == 2022 && month == 9 && day == 9)
                        ||
                        (year == 2022 && month == 9 && day == 11)
                        ||
                        (year == 2022 && month == 9 && day == 12)
                        ||
                        (year == 2022 && month == 3 && day == 9)
                        ||
                        (year == 2022 && month == 6 && day == 1)
                        ||
                        (year == 2022 && month == 10 && day == 10)
                        ||

                        // 설
                        (year == 2023 && month == 1 && day == 21)
                        ||
                        (year == 2023 && month == 1 && day == 23)
                        ||
                        (year == 2023 && month == 1 && day == 24)
                        ||
                        // 부처님오신날
                        (year == 2023 && month == 5 && day == 29)
                        ||
                        // 추석
                        (year == 2023 && month == 9 && day == 28)
                        ||
                        (year == 2023 && month == 9 && day == 30)
                        ||

                        // 설
                        (year == 2024 && month == 2 && day == 9)
                        ||
                        (year == 2024 && month == 2 && day == 11)
                        ||
                        (year == 2024 && month == 2 && day == 12)
                        ||
                        // 추석
                        (year == 2024 && month == 9 && day == 16)
                        ||
                        (year == 2024 && month == 9 && day == 18)
                        ||
                        // 총선
                        (year == 2024 && month == 4 && day == 10)
                        ||
                        // 어린이날 대체공휴일
                        (year == 2024 && month == 5 && day == 6)
                        ||

                        // 설연휴 추석연휴
                        (year == 2025 && month == 1 && day == 28)
                        ||
                        (year == 2025 && month == 1 && day == 30)
                        ||
                        (year == 2025 && month == 10 && day == 5)
                        ||
                        (year == 2025 && month == 10 && day == 7)
                        ||
                        (year == 2025 && month == 10 && day == 8)
                        ||

                        // 삼일절 & 어린이날 부처님오신날
                        (year == 2025 && month == 3 && day == 3)
                        ||
                        (year == 2025 && month == 5 && day == 6)
                        ||

                        //********************2026********************//

                        // 설연휴
                        (year == 2026 && month == 2 && day == 16)
                        ||
                        (year == 2026 && month == 2 && day == 18)
                        ||
                        // 추석연휴
                        (year == 2026 && month == 9 && day == 24)
                        ||
                        (year == 2026 && month == 9 && day == 26)
                        ||

                        // 삼일절
                        (year == 2026 && month == 3 && day == 2)
                        ||
                        (year == 2026 && month == 8 && day == 17)
                        ||
                        // 개천절
                        (year == 2026 && month == 10 && day == 5)
                        ||

                        //********************2027********************//

                        // 설연휴
                        (year == 2027 && month == 2 && day == 6)
                        ||
                        (year == 2027 && month == 2 && day == 8)
                        ||
                        (year == 2027 && month == 2 && day == 9)
                        ||
                        // 추석연휴
                        (year == 2027 && month == 9 && day == 14)
                        ||
                        (year == 2027 && month == 9 && day == 16)
                        ||

                        (year == 2027 && month == 8 && day == 16)
                        ||
                        (year == 2027 && month == 10 && day == 4)
                        ||
                        (year == 2027 && month == 10 && day == 11)
                        ?

                        1 : 0;
    }

}
