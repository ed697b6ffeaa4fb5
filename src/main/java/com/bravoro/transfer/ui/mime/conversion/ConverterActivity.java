/*
 * Converts a number typed on an on-screen keypad from one unit to another within a single category
 * chosen by the caller. startActivity packs a category index and a title into the Intent; initView
 * reads them, and setUpSpinnerAndStratery loads that category's unit names and matching Strategy
 * and fills both spinners with the same list. From then on the shared inputBuffer, from_con and
 * to_con drive each refresh: a key press or a spinner selection re-runs strategy.Convert and shows
 * its result in txtTarget.
 */
package com.bravoro.transfer.ui.mime.conversion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bravoro.transfer.R;
import com.bravoro.transfer.databinding.ActivityUnitConverterChildBinding;
import com.bravoro.transfer.utils.utils.AreaStrategy;
import com.bravoro.transfer.utils.utils.BitrateStrategy;
import com.bravoro.transfer.utils.utils.DensityStrategy;
import com.bravoro.transfer.utils.utils.EnergyStrategy;
import com.bravoro.transfer.utils.utils.ForceStrategy;
import com.bravoro.transfer.utils.utils.LengthStrategy;
import com.bravoro.transfer.utils.utils.PowerStrategy;
import com.bravoro.transfer.utils.utils.Strategy;
import com.bravoro.transfer.utils.utils.TemperatureStrategy;
import com.bravoro.transfer.utils.utils.TimeStratery;
import com.bravoro.transfer.utils.utils.VelocityStrategy;
import com.bravoro.transfer.utils.utils.VolumeStrategy;
import com.bravoro.transfer.utils.utils.WeightStrategy;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class ConverterActivity extends WrapperBaseActivity<ActivityUnitConverterChildBinding, BasePresenter> {

    /**
     * Set from setUpSpinnerAndStratery during initView; every conversion goes through it, so it
     * has to be set before any key or spinner event arrives.
     */
    private Strategy strategy;
    /**
     * Unit names of the current category; spinner positions index straight into it, so both
     * spinners must be backed by this same array.
     */
    private String[] mArrUnit;
    /**
     * The characters typed so far, kept as text and parsed with Double.parseDouble at each
     * refresh; an empty buffer means no input and shows 0.
     */
    private StringBuilder inputBuffer = new StringBuilder();
    /**
     * from_con and to_con hold the selected source and target unit names, both starting at the
     * first unit of the category.
     */
    private String from_con;
    private String to_con;
    private String name = "";
    private int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_unit_converter_child);
    }
    /**
     * Entry point for other screens; pos selects the category and name becomes the toolbar title.
     */
    public static void startActivity(Context context,int pos,String name) {
        Intent intent = new Intent(context, ConverterActivity.class);
        intent.putExtra("POS", pos );
        intent.putExtra("NAME", name );
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // A missing POS extra falls back to 0, the first category case.
        pos = getIntent().getIntExtra("POS", 0);
        name = getIntent().getStringExtra("NAME");
        initToolBar(name);
        getImageViewLeft().setImageResource(R.drawable.ic_backspace_24);
        setUpSpinnerAndStratery(pos);
        VTBEventMgr.getInstance().statEventActivity(this);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    @Override
    public void bindEvent() {

        //选择原始转换单位
        binding.sp1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Only the source unit changes; the conversion is repeated with the existing input
                // so the result follows the new unit without another key press.
                from_con = mArrUnit[position];
                if (inputBuffer.length() > 0) {
                    binding.txtTarget.setText(""+strategy
                            .Convert(from_con, to_con
                                    , Double.parseDouble(inputBuffer.toString())));
                }
            }});

        //选择目标转换单位
        binding.sp2.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            // Same as the source listener, but for the target unit.
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                to_con = mArrUnit[position];
                if (inputBuffer.length() > 0) {
                    binding.txtTarget.setText(""+strategy.Convert(from_con
                            , to_con, Double.parseDouble(inputBuffer.toString())));
                }
            }});

        binding.txt0.setOnClickListener(this);
        binding.txt1.setOnClickListener(this);
        binding.txt2.setOnClickListener(this);
        binding.txt3.setOnClickListener(this);
        binding.txt4.setOnClickListener(this);
        binding.txt5.setOnClickListener(this);
        binding.txt6.setOnClickListener(this);
        binding.txt7.setOnClickListener(this);
        binding.txt8.setOnClickListener(this);
        binding.txt9.setOnClickListener(this);
        binding.txtPoint.setOnClickListener(this);
        binding.txtFork.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.txt_0:
                inputBuffer.append("0");

                break;
            case R.id.txt_1:
                inputBuffer.append("1");

                break;
            case R.id.txt_2:
                inputBuffer.append("2");

                break;
            case R.id.txt_3:
                inputBuffer.append("3");

                break;
            case R.id.txt_4:
                inputBuffer.append("4");
                break;
            case R.id.txt_5:
                inputBuffer.append("5");
                break;
            case R.id.txt_6:
                inputBuffer.append("6");
                break;
            case R.id.txt_7:
                inputBuffer.append("7");
                break;
            case R.id.txt_8:
                inputBuffer.append("8");
                break;
            case R.id.txt_9:
                inputBuffer.append("9");
                break;
            case R.id.txt_point:
                // 只允许一个小数点，且保证输入可被解析为数字
                if (inputBuffer.indexOf(".") < 0) {
                    // A leading point becomes "0." so the buffer never starts with a point; for
                    // example pressing the point and then 5 gives "0.5".
                    if (inputBuffer.length() == 0) {
                        inputBuffer.append("0");
                    }
                    inputBuffer.append(".");
                }
                break;
            case R.id.txt_fork:
                if (inputBuffer.length() >0) {
                    // Backspace drops the last character and does nothing on an empty buffer;
                    // deleting the digits after a point can leave "0.", which Double.parseDouble
                    // reads as 0.0.
                    inputBuffer.setLength(inputBuffer.length()-1);
                }
                break;
        }

        // Runs after each key, backspace included, so both displays follow the buffer; once it is
        // empty both read 0 rather than parsing an empty string, which Double.parseDouble would
        // reject.
        if (inputBuffer.length() <= 0) {
            binding.txtOrigin.setText("0");
            binding.txtTarget.setText("0");
        }else{

            binding.txtOrigin.setText(inputBuffer.toString());
            binding.txtTarget.setText(""+strategy
                    .Convert(from_con, to_con, Double.parseDouble(inputBuffer.toString())));
        }

    }
    /**
     * Maps pos to a unit-array resource and a Strategy; the indices 0 to 11 here must match the
     * numbers UnitConversionActivity passes. pos must be 0 to 11: any other value leaves mArrUnit
     * as the empty array, and reading mArrUnit[0] below would then throw
     * ArrayIndexOutOfBoundsException.
     */
    private void    setUpSpinnerAndStratery(int pos){
        mArrUnit=new String[]{};
        switch (pos){

            case 0://温度转化
                mArrUnit = getResources().getStringArray(R.array.temp);
                setStrategy(new TemperatureStrategy(getApplicationContext()));
                break;
            case 1://重量转化
                mArrUnit = getResources().getStringArray(R.array.weight);
                setStrategy(new WeightStrategy(getApplicationContext()));
                break;
            case 2://长度转化
                mArrUnit = getResources().getStringArray(R.array.length);
                setStrategy(new LengthStrategy(getApplicationContext()));
                break;
            case 3://功率转化
                mArrUnit = getResources().getStringArray(R.array.power);
                setStrategy(new PowerStrategy(getApplicationContext()));
                break;
            case 4://能量转化
                mArrUnit = getResources().getStringArray(R.array.energy);
                setStrategy(new EnergyStrategy(getApplicationContext()));
                break;
            case 5://速度转化
                mArrUnit = getResources().getStringArray(R.array.velocity);
                setStrategy(new VelocityStrategy(getApplicationContext()));
                break;
            case 6://面积转化
                setStrategy(new AreaStrategy(getApplicationContext()));
                mArrUnit = getResources().getStringArray(R.array.area);
                break;
            case 7://体积转化
                mArrUnit = getResources().getStringArray(R.array.volume);
                setStrategy(new VolumeStrategy(getApplicationContext()));
                break;
            case 8:
                mArrUnit = getResources().getStringArray(R.array.bitrate);
                setStrategy(new BitrateStrategy(getApplicationContext()));
                break;
            case 9:
                mArrUnit = getResources().getStringArray(R.array.time);
                setStrategy(new TimeStratery(getApplicationContext()));
                break;
            case 10:
                mArrUnit = getResources().getStringArray(R.array.force);
                setStrategy(new ForceStrategy(getApplicationContext()));
                break;
            case 11:
                mArrUnit = getResources().getStringArray(R.array.density);
                setStrategy(new DensityStrategy(getApplicationContext()));
                break;


        }

        // Both units start at the first entry, so input typed before either spinner is changed
        // converts that unit to itself.
        from_con=mArrUnit[0];
        to_con=mArrUnit[0];
        ArrayAdapter adapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_list_item_1, mArrUnit);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        // Both spinners share one adapter over mArrUnit, which is what lets the position handed to
        // each listener index mArrUnit directly.
        binding.sp1.setAdapter(adapter);
        binding.sp2.setAdapter(adapter);
    }
    public void setStrategy(Strategy strategry) {
        this.strategy = strategry;
    }
}
