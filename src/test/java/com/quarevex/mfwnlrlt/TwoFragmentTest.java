/*
 * Tests the almanac tab of MainActivity. Expected values come from calling AlmanacServer.answer
 * directly and parsing its JSON twice: first the SelfBean envelope, then its content string as a
 * ChineseDateBean. The screen is therefore compared with exactly what the server sends.
 * day(offset) counts days from today, and waitForDay polls until the lunar date and the year-month
 * heading match. Further tests cover the database singleton under a race, reading a cached day,
 * and the error toasts.
 */
package com.quarevex.mfwnlrlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.bean.SelfBean;
import com.quarevex.mfwnlrlt.databinding.FragmentTwoBinding;
import com.quarevex.mfwnlrlt.net.ServerApi;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;
import com.quarevex.mfwnlrlt.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import almanac.server.AlmanacServer;

public class TwoFragmentTest extends AppTest {
    private MainActivity activity;
    private FragmentTwoBinding binding;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabTwo).performClick();
        binding = activity.twoFragment.binding;
    }

    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return day;
    }

    private static ChineseDateBean almanac(Calendar day) {
        // Unpadded year-month-day, the form the server parses, for example 2026-3-7.
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        SelfBean answer = new Gson().fromJson(AlmanacServer.answer(date), SelfBean.class);
        // The content field is JSON text inside the JSON, hence the second parse.
        return new Gson().fromJson(answer.getContent(), ChineseDateBean.class);
    }

    private void waitForDay(Calendar day) throws Exception {
        ChineseDateBean bean = almanac(day);
        waitFor(() -> binding.lunarDate.getText().toString().equals(bean.getNyue() + bean.getNri()));
        // The heading is zero-padded, for example 2026年03月.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(day.getTime()), binding.yearMonth.getText().toString());
    }

    @Test
    public void showsTodaysAlmanacInEveryField() throws Exception {
        waitForDay(day(0));
        ChineseDateBean bean = almanac(day(0));
        String ganzhi = bean.getGanzhinian() + " " + bean.getGanzhiyue() + " " + bean.getGanzhiri();
        assertEquals(ganzhi, binding.ganzhiTop.getText().toString());
        assertEquals(ganzhi, binding.ganzhiBottom.getText().toString());
        // The server joins items with '|'; the screen separates them with spaces and ends with
        // one, so "A|B" shows as "A B ".
        assertEquals(bean.getYi().replace("|", " ") + " ", binding.yi.getText().toString());
        assertEquals(bean.getJi().replace("|", " ") + " ", binding.ji.getText().toString());
        // Pairs of server value and displayed text; the day's element appears in two views.
        String[][] fields = {
                {bean.getRiwuxing(), binding.dayWuxing.getText().toString()},
                {bean.getRiwuxing(), binding.dayWuxingCopy.getText().toString()},
                {bean.getLiuyao(), binding.liuyao.getText().toString()},
                {bean.getXiangchong(), binding.xiangchong.getText().toString()},
                {bean.getXingxiu(), binding.xingxiu.getText().toString()},
                {bean.getNianwuxing(), binding.yearWuxing.getText().toString()},
                {bean.getYuewuxing(), binding.monthWuxing.getText().toString()},
                {bean.getTaishen(), binding.taishen.getText().toString()},
                {bean.getPengzu(), binding.pengzu.getText().toString()},
                {bean.getShiershen(), binding.twelveGod.getText().toString()},
                {bean.getShengxiao(), binding.zodiac.getText().toString()},
                {bean.getJieqi(), binding.solarTerm.getText().toString()}};
        for (String[] field : fields) {
            // Requiring non-empty values stops two empty strings from passing as equal.
            assertTrue(field[0].length() > 0);
            assertEquals(field[0], field[1]);
        }
        assertEquals(12, binding.recyclerView.getAdapter().getItemCount());
        // A new view (detached and attached again) gets the same twelve entries.
        activity.getSupportFragmentManager().beginTransaction().detach(activity.twoFragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(activity.twoFragment).commitNow();
        assertEquals(12, activity.twoFragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void callersThatRaceShareOneDatabase() throws Exception {
        // Clears the singleton again so both threads find no database yet.
        forgetDatabase();
        MyRoomDatabase[] built = new MyRoomDatabase[2];
        Thread[] callers = new Thread[2];
        // Both callers find no database yet and wait for the lock that this thread holds.
        synchronized (MyRoomDatabase.Companion) {
            for (int i = 0; i < 2; i++) {
                int index = i;
                // Each thread stores what getDatabase returned into its own slot.
                callers[i] = new Thread(() -> built[index] = MyRoomDatabase.Companion.getDatabase());
                callers[i].start();
            }
            for (Thread caller : callers) {
                while (caller.isAlive() && caller.getState() != Thread.State.BLOCKED) Thread.sleep(5);
            }
        }
        // Joining makes sure both slots are filled before they are compared.
        for (Thread caller : callers) caller.join();
        assertSame(built[0], built[1]);
    }

    @Test
    public void previousAndNextDayMoveByOneDay() throws Exception {
        waitForDay(day(0));
        binding.getRoot().findViewById(R.id.nextDay).performClick();
        waitForDay(day(1));
        binding.getRoot().findViewById(R.id.previousDay).performClick();
        // From day +1, two steps back land on day −1.
        binding.getRoot().findViewById(R.id.previousDay).performClick();
        waitForDay(day(-1));
    }

    @Test
    public void aCachedDayIsReadWithoutARequest() throws Exception {
        waitForDay(day(0));
        ChineseDateBean cached = almanac(day(1));
        // A lunar month of 缓存 cannot come from the server, so seeing it proves the day was read
        // from the database.
        cached.setNyue("缓存");
        // The server's JSON carries no dateStr, so the padded yyyy-MM-dd form is set here before
        // saving.
        cached.setDateStr(new SimpleDateFormat("yyyy-MM-dd").format(day(1).getTime()));
        // The insert runs off the main thread, because Room refuses queries on the main thread
        // unless main-thread queries are allowed.
        Thread save = new Thread(() -> MyRoomDatabase.Companion.getDatabase().recordDao().insert(cached));
        save.start();
        save.join();
        // With the server stopped, only the stored record can fill the next day.
        server.stop(0);
        binding.getRoot().findViewById(R.id.nextDay).performClick();
        waitFor(() -> binding.lunarDate.getText().toString().equals("缓存" + cached.getNri()));
    }

    @Test
    public void otherCodesAndFailedRequestsToast() throws Exception {
        waitForDay(day(0));
        // The server reads date=x first, so the next request gets code 101.
        ServerApi.setBaseUrl(serverUrl() + "?date=x&");
        binding.getRoot().findViewById(R.id.nextDay).performClick();
        waitFor(() -> ShadowToast.showedToast("调用频次过快，请间隔一分钟再试"));
        server.stop(0);
        // Reset so the final assertion only sees toasts from the failed request.
        ShadowToast.reset();
        binding.getRoot().findViewById(R.id.nextDay).performClick();
        waitFor(() -> ShadowToast.showedToast("获取数据失败，请稍后重试"));
        // A failed request shows only the failure toast, never the one for other codes.
        assertFalse(ShadowToast.showedToast("调用频次过快，请间隔一分钟再试"));
    }
}
