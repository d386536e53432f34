/*
 * Lets the user pick a day no earlier than a given start time and hands it back to the caller as
 * epoch milliseconds. The caller launches it for a result and passes a start timestamp. A
 * seven-column grid shows one month of days. Tapping the month title opens a year-and-month wheel,
 * and each choice goes through changeDate, which refills the grid. Tapping a day sets the result
 * and closes the screen.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.CalendarAdapter
import com.pelvilin.module_im.databinding.ActivityQueryOfDateBinding
import com.pelvilin.module_im.utils.CalendarUtils
import java.util.Calendar
import java.util.Date

class QueryOfDateActivity : BaseActivity<BaseViewModel, ActivityQueryOfDateBinding>() {
    /**
     * Lower bound in epoch milliseconds. It is read from the intent in initView and defaults to
     * the current time.
     */
    var startDate = 0L

    companion object{
        val DATE_SELECT = 1010
        fun start(c:Activity?, startDate:Long){
            // A null activity makes start return without launching anything.
            val intent = Intent(c ?: return, QueryOfDateActivity::class.java)
            intent.putExtra("startDate", startDate)
            c?.startActivityForResult(intent, DATE_SELECT)
        }
    }

    /**
     * Built lazily on the first tap of the date title, by which point initView has set startDate.
     * The selectable range runs from the start time to the current moment, and the wheel opens on
     * the current month.
     */
    private val pvTime: TimePickerView by lazy {
        val calendarStart = Calendar.getInstance()
        calendarStart.time = Date(startDate)
        val endDate = Calendar.getInstance()
        TimePickerBuilder(this) { date, _ ->
            val c = Calendar.getInstance()
            c.time = date
            changeDate(c)

        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setRangDate(calendarStart, endDate)
            .setDate(endDate)
            .setCancelText("取消")
            .setCancelColor(Color.parseColor("#97969A"))
            .setSubmitColor(ResUtils.getColor(R.color.color_theme))
            .setSubmitText("确定")
            .setLineSpacingMultiplier(2.0f) //设置间距倍数
            .build()
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_of_date
    }

    override fun getToolbarTitle(): String {
        return "按日期查找"
    }

    private var calendarAdapter:CalendarAdapter ?= null

    override fun initView() {
        super.initView()
        // Must run before pvTime is first built or changeDate is called, because both read
        // startDate.
        startDate = intent.getLongExtra("startDate",System.currentTimeMillis())
        calendarAdapter = CalendarAdapter()
        binding?.rv?.layoutManager = GridLayoutManager(this, 7)
        binding?.rv?.adapter = calendarAdapter
        val c = Calendar.getInstance()

        calendarAdapter?.setNewData(CalendarUtils.getMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)))

        binding.tvDate.click{
            pvTime.show()
        }

        val lastDayCalendar = Calendar.getInstance()
        lastDayCalendar.timeInMillis = startDate
        // Redraws the grid for the current month under the same start-date rules as a wheel
        // choice, replacing the data set just above.
        changeDate(c)
        calendarAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val dayBean = calendarAdapter?.getItem(position)
            val dayCalendar = Calendar.getInstance()
            // Calendar months are zero-based, hence the minus one. Seconds and
            // milliseconds are zeroed.
            dayCalendar.set(dayBean?.mYear ?:0, (dayBean?.mMonth ?:0) - 1, dayBean?.mDay ?:0 , 0,0,0)
            dayCalendar.set(Calendar.MILLISECOND, 0)
            val intent = Intent()
            // The result travels as a decimal string of the millisecond value, not as a long, so
            // the receiver must parse it.
            intent.putExtra("date", dayCalendar.timeInMillis.toString() + "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun changeDate(c:Calendar){
        binding.tvDate.text = "${c.get(Calendar.YEAR)}年${ c.get(Calendar.MONTH) + 1 }月"
        val lastDayCalendar = Calendar.getInstance()
        lastDayCalendar.time = Date(startDate)
        val minYear = lastDayCalendar.get(Calendar.YEAR)
        val minMonth = lastDayCalendar.get(Calendar.MONTH)
        val minDay = lastDayCalendar.get(Calendar.DAY_OF_MONTH)
        calendarAdapter?.data?.clear()
        // compare year and month together so ranges spanning a year boundary work
        val selectedMonths = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH)
        val minMonths = minYear * 12 + minMonth
        // December of year Y scores Y*12+11 and January of Y+1 scores Y*12+12, so a start in
        // December still lets January show from its first day.
        if(selectedMonths > minMonths){
            calendarAdapter?.setNewData(CalendarUtils.getMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1))
        }else if(selectedMonths == minMonths){
            // In the start month itself the grid begins at the start day, so earlier days cannot
            // be picked. A month before the start only empties the adapter's list.
            calendarAdapter?.setNewData(CalendarUtils.getMonthDate(c.get(Calendar.YEAR), minMonth + 1, minDay))
        }
    }
}
