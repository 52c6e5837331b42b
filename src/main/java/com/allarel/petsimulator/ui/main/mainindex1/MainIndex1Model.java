/*
 * Backs the ad test panel. Five integer fields hold a 1/2 choice for the screen option and a 1–3
 * platform choice for each ad kind, each set by its own click commands. getPlatformId turns a
 * platform choice into an AdPlatform ordinal for the fragment. The rest sends a custom event
 * report a chosen number of times. eventReportClick checks the entered id, interval and count,
 * resets the counters and calls startReport. Each finished report goes through finishReport, which
 * updates the progress text and schedules the next startReport after the interval, until successes
 * plus failures reach the count.
 */
package com.allarel.petsimulator.ui.main.mainindex1;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.request.EventRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainIndex1Model extends BaseViewModel<DataRepository> {
    /**
     * screenStatusClick toggles this between 1 and 2; any value other than 1 becomes 1 on the next
     * click.
     */
    public ObservableField<Integer> screenStatus = new ObservableField<>(1);

    // 广告平台选择： 1穿山甲 2广点通 3TopOn
    public ObservableField<Integer> rewardVideoStatus = new ObservableField<>(1);

    /**
     * Same 1–3 platform choice as rewardVideoStatus, read by the fragment for interstitial calls.
     */
    public ObservableField<Integer> insertScreenStatus = new ObservableField<>(1);

    /**
     * Platform choice for feed ad calls.
     */
    public ObservableField<Integer> feedStatus = new ObservableField<>(1);

    public ObservableField<Integer> screenOnStatus = new ObservableField<>(1);

    //自定义上报
    public ObservableField<String> reportId = new ObservableField<>();
    /**
     * Seconds between reports, kept as the entered text; it may be fractional, e.g. "1.5".
     */
    public ObservableField<String> reportInterval = new ObservableField<>();
    /**
     * Number of reports as text; it must parse to a positive int.
     */
    public ObservableField<String> reportCount = new ObservableField<>();

    public ObservableField<String> reportProgress = new ObservableField<>("未开始");
    /**
     * Target count of the current run. Together with the two counters below, it shows whether a
     * run is still going.
     */
    private int currentReportCount = 0;
    private int currentReportSuccessCount = 0;
    private int currentReportFailCount = 0;
    /**
     * Seconds between reports; finishReport multiplies it by 1000 when it schedules the next
     * report.
     */
    private float currentReportInterval = 0;

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand screenStatusClick;

    public BindingCommand aliveTestClick;

    public BindingCommand rewardVideoStatus1Click;
    public BindingCommand rewardVideoStatus2Click;
    public BindingCommand rewardVideoStatus3Click;

    public BindingCommand insertScreenStatus1Click;
    public BindingCommand insertScreenStatus2Click;
    public BindingCommand insertScreenStatus3Click;

    public BindingCommand feedStatus1Click;
    public BindingCommand feedStatus2Click;
    public BindingCommand feedStatus3Click;

    public BindingCommand screenOnStatus1Click;
    public BindingCommand screenOnStatus2Click;
    public BindingCommand screenOnStatus3Click;

    public BindingCommand eventReportClick;

    public MainIndex1Model(Application application, DataRepository repository) {
        super(application, repository);

        screenStatusClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // screenStatus starts at 1, so get() unboxes a non-null Integer here.
                if (screenStatus.get() == 1) {
                    screenStatus.set(2);
                } else {
                    screenStatus.set(1);
                }
            }
        });

        aliveTestClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                ToastUtils.showShort("拉活测试");
            }
        });

        // Each of the platform commands below sets one field to a fixed value. The fragment reads
        // those fields at the time of each click.
        rewardVideoStatus1Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rewardVideoStatus.set(1);
            }
        });

        rewardVideoStatus2Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rewardVideoStatus.set(2);
            }
        });

        rewardVideoStatus3Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rewardVideoStatus.set(3);
            }
        });

        insertScreenStatus1Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                insertScreenStatus.set(1);
            }
        });

        insertScreenStatus2Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                insertScreenStatus.set(2);
            }
        });

        insertScreenStatus3Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                insertScreenStatus.set(3);
            }
        });

        feedStatus1Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                feedStatus.set(1);
            }
        });

        feedStatus2Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                feedStatus.set(2);
            }
        });

        feedStatus3Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                feedStatus.set(3);
            }
        });

        screenOnStatus1Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                screenOnStatus.set(1);
            }
        });

        screenOnStatus2Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                screenOnStatus.set(2);
            }
        });

        screenOnStatus3Click = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                screenOnStatus.set(3);
            }
        });

        eventReportClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // All three fields must be non-empty. reportCount must also parse as a positive int
                // and reportInterval as a float.
                if (TextUtils.isEmpty(reportId.get())) {
                    ToastUtils.showShort("请输入上报ID");
                    return;
                }
                if (TextUtils.isEmpty(reportInterval.get())) {
                    ToastUtils.showShort("请输入间隔秒数");
                    return;
                }
                if (TextUtils.isEmpty(reportCount.get())) {
                    ToastUtils.showShort("请输入上报次数");
                    return;
                }
                // Blocks a new run while one is still going. For example, 3 done of 7 gives 3 < 7
                // and is refused. Before the first run all three counters are 0, so the check
                // passes.
                if (currentReportSuccessCount + currentReportFailCount < currentReportCount) {
                    ToastUtils.showShort("正在上报，请稍候。。。");
                    return;
                }
                int count;
                float interval;
                try {
                    // Both values are parsed in one try, so a bad number in either field gives the
                    // same toast.
                    count = Integer.valueOf(reportCount.get());
                    interval = Float.valueOf(reportInterval.get());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的数字");
                    return;
                }
                // Refusing zero also protects the progress division in finishReport, which would
                // otherwise divide by zero.
                if (count <= 0) {
                    ToastUtils.showShort("请输入上报次数");
                    return;
                }
                // The counters reset only after every check passes, so a refused click leaves the
                // last run's progress in place.
                currentReportCount = count;
                currentReportInterval = interval;
                currentReportSuccessCount = 0;
                currentReportFailCount = 0;
                // The first report is sent at once; later ones wait for the interval.
                startReport();
            }
        });
    }

    /**
     * Sends one report, and its completion or failure schedules the next. Reports therefore run one
     * after another, and the interval counts from one completion to the next start.
     */
    private void startReport() {
        // The view model itself is passed to doOnSubscribe as the Disposable consumer.
        addSubscribe(model.eventReportEvent(new EventRequest(reportId.get()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MainIndex1Model.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> baseResponse) throws Exception {
                                   // Any delivered response counts as a success here, even one
                                   // whose code is not 0; such a response only adds a toast.
                                   currentReportSuccessCount++;
                                   if (baseResponse.getCode() != 0) {
                                       ToastUtils.showShort("上报失败");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error path does not run the completion action, so it
                                // updates the progress and schedules the next report itself.
                                currentReportFailCount++;
                                if (throwable instanceof ResponseThrowable) {
                                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                                }
                                finishReport();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // On normal completion the response has already been counted, so
                                // finishReport sees the updated total.
                                finishReport();
                            }
                        }));
    }

    /**
     * Updates the progress text and, while reports remain, schedules the next one.
     */
    private void finishReport() {
        // Integer math: 3 done of 7 gives 300 / 7 = 42%, and the last report gives 100%.
        reportProgress.set("已上报" + (currentReportSuccessCount + currentReportFailCount) + "次，进度" +
                (currentReportSuccessCount + currentReportFailCount) * 100 / currentReportCount + "%");
        //配置下次上报
        if (currentReportSuccessCount + currentReportFailCount < currentReportCount) {
            // Converts seconds to milliseconds, and the cast truncates: 1.5 s gives 1500 ms, and
            // 0.0005 s gives 0 ms.
            float reportIntervalFloat = currentReportInterval * 1000;
            // The timer emits once and then completes. Because of observeOn, doOnComplete starts
            // the next report on the main thread.
            addSubscribe(Observable.timer((long) reportIntervalFloat, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> startReport())
                    .subscribe());
        }
    }

    /**
     * Maps 1, 2 and 3 to the ordinals of AdPlatform.CSJ, GDT and TOP_ON; any other value gives -1.
     * The fragment uses it for the reward video, interstitial and feed choices.
     */
    public int getPlatformId(int rewardVideoStatus) {
        switch (rewardVideoStatus) {
            case 1:
                return AdPlatform.CSJ.ordinal();
            case 2:
                return AdPlatform.GDT.ordinal();
            case 3:
                return AdPlatform.TOP_ON.ordinal();
            default:
                return -1;
        }
    }

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> testEvent = new SingleLiveEvent<>();
    }
}
