/*
 * Keeps at most one app-open ad in memory, loaded from one of two ad units chosen by
 * AdConfig.adMode, and records when it arrived. Each time the whole process comes to the
 * foreground, it shows that ad over the most recently started or resumed activity, but only if no
 * ad is already on screen and the held ad is less than four hours old. Otherwise it starts a new
 * load, so in this class loading is driven by failed show attempts and by dismissals. The instance
 * fields and the static showingAd flag are shared by the lifecycle callbacks and by the
 * asynchronous load and full-screen callbacks. The constructor must run before those callbacks can
 * fire.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft.AdConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Keeps at most one app-open ad loaded and tries to show it each time the whole process comes to
 * the foreground. It listens to ProcessLifecycleOwner for that and to the per-activity callbacks,
 * which keep the activity that the ad is shown over.
 */
public class AdsOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The activity the ad is shown over. It is null until the first activity starts, and it is set
     * back to null when that same activity is destroyed. Stopping an activity does not clear it.
     */
    private Activity currentActivity;
    /**
     * Each load call replaces this with a new callback. Only the most recently started load's
     * callback is held here, but any earlier load whose callback is still pending can still write
     * the ad fields.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so it is shared by every instance in the process. It is set when the SDK reports the
     * ad on screen and cleared only in the dismiss callback. While it is true, showAdIfAvailable
     * takes the load path instead of showing again.
     */
    private static boolean showingAd = false;
    /**
     * Passed as the context to AppOpenAd.load, so loading does not depend on any activity being
     * alive.
     */
    private final AppApplication application;
    /**
     * Null before the first successful load and again after a dismissal. A stale ad stays
     * referenced here until a later load replaces it.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Wall-clock milliseconds taken when the ad arrived, not when the request was sent. It stays 0
     * until the first successful load, and only isAdAvailable's null check on appOpenAd makes that
     * initial value harmless.
     */
    private long loadTime = 0;

    /**
     * Registers this object for both kinds of lifecycle events, which also keeps it reachable
     * without the caller storing it. It has to be created while the Application is starting,
     * before any activity begins, or the first start and resume events are missed.
     */
    public AdsOpen(AppApplication appApplication) {
        this.application = appApplication;
        // Per-activity callbacks keep currentActivity up to date.
        this.application.registerActivityLifecycleCallbacks(this);
        // Process-level observation delivers ON_START once when the app as a whole comes to the
        // foreground, not on every switch between its own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Builds a new request for every load. It carries the same fixed keyword strings each time and
     * nothing that depends on the user, the activity or the ad unit.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().addKeyword("10 Safety Tips for Driving at Night").addKeyword("What is Gap Insurance? And is it Worth to Buy?")
                .addKeyword("Does My Insurance Cover Hitting A Deer?").addKeyword("How to File a Car Insurance Claim")
                .addKeyword("10 Safety Tips When Riding Uber/Lyft").addKeyword("What is Usage-Based Insurance? And How Can It Reduce My Auto Insurance Premium?")
                .addKeyword("Car Insurance 101: 10 Terms you Need to Know").addKeyword("10 Cheapest/Most Expensive Vehicle to Insure in 2021")
                .addKeyword("How to Save Money on Your Car Insurance?").addKeyword("How to Save Money on Car Loan?")

                .addKeyword("How to Switch Car Insurance: 10 Steps. It often pays to shop around for auto insurance. Doing it might seem complicated, but it's easier than you think." +
                        "Car insurance is necessary for negating your financial risk when you get into an accident. However, car insurance premiums can be expensive. Luckily, it often pays off to switch car insurance companies." +
                        " You can usually get a better deal on rates if you shop around, especially if your coverage needs have changed. Find out how to switch car insurance carriers and the common pitfalls to avoid." +
                        " How to Switch Car Insurance: 10 Steps. Switching your car insurance can seem like a challenge, but if you follow this step-by-step guide, you may just end up with a lower premium and better coverage." +
                        " 1. Think About Why You Want to Switch. While you have the potential to save a lot of money from switching car insurance companies, it's important to consider all of the reasons why you are searching for a new policy." +
                        " Is your goal to save money? Are you interested in getting different coverage that better suits your current situation? Maybe you want to switch for both reasons." +
                        " Pinpointing why you want a new policy will help you find car insurance that better meets your needs." +
                        " 2. Get a Variety of Quotes" +
                        "When you begin your search for a new car insurance company, be sure to get different quotes from a wide variety of providers. Each company may offer different forms of coverage for different prices." +
                        " It may take a little extra effort, but getting many quotes will give you more opportunities to find a policy with lower premiums that also meets your specific needs." +
                        " 3. Compare Quotes. Once you have gathered all of your car insurance quotes, it is time to sit down and compare them. Make sure you take not only the price into consideration," +
                        " but also the flexibility of the policy, how well the policy meets your needs, their customer ratings, and more. This will also help you get a better idea of what rates you can expect" +
                        " with your current life circumstances, car type, driving history, and credit history." +
                        " 4. Talk to Your Current Car Insurance Company. One of the best times to negotiate rates and terms with your current car insurance company is when you're shopping around for other quotes." +
                        " Sometimes a company will be willing to lower your premium if they know that you are getting ready to leave. Contact your current insurance carrier's representative and let them know that" +
                        " you are looking for a better price. They may be able to offer you a discount that will make staying with the company worth your while." +
                        " 5. Understand the Consequences of Switching. Switching car insurance policies will usually save you money, but there can be consequences to getting a new policy." +
                        " Terminating your current car insurance policy mid-year, before the policy term ends, can result in cancellation fees." +
                        " If your current car insurance company charges a fee, do the math to ensure that your cost savings by switching to a new policy won't be negated. If you find that you won't save," +
                        " you might want to consider waiting until your current policy term ends." +
                        " 6. Do Your Research. While you may favor one insurance company in particular, make sure that you do your research before committing to one particular policy." +
                        " Some car insurance companies may seem to offer better premiums initially, but if you do a little digging, you may find that they're not the right fit for you." +
                        " Look for other people's experiences with the company and see what challenges they've faced. Be on the lookout for customer reviews that detail hidden fees," +
                        " random rate hikes, poor customer service, or arduous claims processes. The Better Business Bureau can be a great resource for this type of research." +
                        " 7. Ensure You Don't Have a Coverage Gap. If you own a car, you are required to have car insurance. When you cancel your current insurance policy, make sure that you immediately pick up another car insurance policy." +
                        " Having a gap in car insurance coverage can cause you to be fined by the state or result in higher premiums from insurance companies that notice your gap in coverage." +
                        " Negotiate with your new car insurance company to ensure that your new policy begins as soon as your old one ends." +
                        " 8. Double Check Your Old Policy. Once you have canceled your old insurance policy and have your new one, confirm that your old policy was actually terminated." +
                        " Even if you aren't receiving bills for your insurance premiums, this doesn't necessarily mean that your policy has been canceled." +
                        " If you fail to confirm that your policy has been canceled, you may be sent to collections, which can negatively impact your credit score." +
                        " Contact your old insurance company and let them know that you are terminating your policy. Ask that they send you a letter confirming termination." +
                        " This will allow you to have a written record of cancellation if you find a negative mark on your credit score." +
                        " 9. Get Your New Insurance Cards. Once you secure your new car insurance policy, make sure you have the proper documentation to show your coverage. Print out your new insurance ID cards," +
                        " take your old ones out of your vehicle, and put in the new cards. You are required to have this documentation if you are pulled over by the police or get into a car accident." +
                        " If you forget to print out new documentation, many car insurance companies allow you to access your documentation through a smart phone." +
                        " 10. Stay Safe on the Road. While you should always aim to drive safely, it is especially important to avoid getting into any trouble when you first switch car insurance companies." +
                        " Many car insurance company policies reserve the right to waive your coverage if you have any issues within the first three months of signing on." +
                        " Some of the common pitfalls you should try to avoid include getting speeding tickets, letting drivers that aren't on your policy drive your vehicle," +
                        " and getting into accidents." +
                        " When Should You Switch Car Insurance Companies? If you plan to switch your car insurance, you may be wondering when would be a good time to shop for a new insurance company." +
                        " While you can switch car insurance companies at any time, there are some ideal times when you should consider switching. Here are some of the best times to make the move." +
                        " When It's Time to Renew Your Policy. One of the ideal times to switch car insurance companies is when your current policy is up for renewal. This provides the perfect opportunity to evaluate your current insurance company" +
                        " and compare them to similar policies in terms of price, coverage, customer service, and more." +
                        " By getting a new car insurance company when your current policy is ending, you will avoid the cancellation fees that may come with switching your insurance mid-year." +
                        " If you are considering canceling your current policy and have a quote in hand for another company's policy, call your current car insurance provider and tell them that you're considering switching." +
                        " They may be willing to work with you on your policy terms and give you a lower premium." +
                        " When Premiums Rise. Let's face it, no one likes rising car insurance premiums. While it's natural to expect car insurance premiums to rise if you've recently been in an accident, random rate hikes can be demoralizing." +
                        " Some insurance companies will do this to gauge how tolerant you are of rising prices. When this happens, it's a sign that you should search for another car insurance company." +
                        " You will consistently need to resist against these random car insurance premium rises, meaning that you will be better off finding a cheaper policy." +
                        " When Your Life Changes. Changes in your life circumstances can impact your insurance premiums. Some of these life events include:" +
                        " - Buying a new car." +
                        " - Adding a new driver to your policy" +
                        " - Moving to a different state" +
                        " - Having a change in marital status." +
                        " Discuss these life changes with your current car insurance company. See how these new circumstances will affect your rate." +
                        " If the rate doesn't go down, it might be a good time to see what other car insurance companies have to offer." +
                        " When the Company Isn't Serving You. There are many ways that your car insurance company can disappoint you." +
                        " You may have a negative experience with your agent. You may have to undergo arduous process after arduous process when filing a claim." +
                        " Regardless of the exact reason, if your current car insurance company isn't meeting your expectations or needs, it can be a great indicator that it's time to search for a new partner." +
                        " Can You Change Car Insurance Mid-Year? When you initially sign up for car insurance, your policy will include a term of service. These terms usually range anywhere from six months to a year." +
                        " But can you change your car insurance mid-year, before your policy term is over? The good news: You can. However, you will need to avoid some common pitfalls." +
                        " Many car insurance companies will charge cancellation fees for changing car insurance mid-policy. Research your current car insurance company's specific guidelines to be prepared for this cost." +
                        " Some car insurance companies will also charge hidden fees on certain policies, so perform in-depth research on your new company to anticipate these costs." +
                        " It's also important to ensure that you do not have a gap in your car insurance coverage when switching companies mid-year." +
                        " Does Switching Car Insurance Affect Credit? Car insurance rates and your credit score are related. If you're considering switching your car insurance, the insurance companies" +
                        " will pull your credit report to help calculate your insurance quote. Data shows that the quality of a credit score correlates with your" +
                        " likelihood to get into an accident, so your credit score is of great interest to car insurance companies. Hard credit checks can temporarily reduce your credit score." +
                        " This is relatively normal, but performing hard credit checks too frequently can permanently harm your score." +
                        " However, car insurance companies perform a soft credit check, a less detailed type of credit report that does not impact your score." +
                        " If you live in California, Hawaii, or Massachusetts, credit score and car insurance rates are unrelated." +
                        " Pulling credit scores for these purposes is banned by law in these states.")

                .addKeyword("How to File an Auto Insurance Claim. A Simple Process for Filing Your Auto Insurance Claim. Help filing your car insurance claim after an accident. An auto insurance claim is a request made to an insurance company for compensation. Insurance claims cover damages sustained after a car accident or for representation or intervention on the insured's behalf when they are liable for damages. Car repairs can be expensive, so if you are involved in an accident, you will want to know how to file an insurance claim. Contact the Police. After a car accident, start filing a claim by contacting the police. You will probably be shaken up after a car accident and may not be in the best position to assess what's happened. Having an officer take down the details of the accident or incident in the police report is always best. In a worst-case scenario, if the other party becomes difficult, the police will be there to make sure you are safe. An officer can also make sure ambulances or emergency services are there to handle injuries or dangerous damage such as leaking fuel or oil. After the fact, the police report can be helpful as you file your claim. File an Accident Report. Many states have laws for reporting accidents to the Department of Motor Vehicles (DMV) or the police. Make sure you understand your legal responsibilities and follow what needs to be done. If you are not sure, ask your insurance agent or contact your state insurance commissioner's office. Collect Information About Your Car Accident. Having your car accident information list ready will help you keep track of the information you need to file your auto insurance claim. It is important to document the details of the accident and be ready to provide them to the insurance company. Call Your Insurance Company. Call your insurance company from the scene of the accident as soon as it is safe to do so. They will walk you through the next steps and tell you what information you need to send them. If your car is not drivable, your insurer can advise you on the next steps such as transportation for you and your car. Depending on your policy coverage, your insurer can arrange for your car to be towed, as well as reserve a rental car for you. If you do not call them, you won't know how they can help and you may spend more money than is necessary. Claim Specialist. Once you report your claim to your car insurance company, they will assign a claims professional, such as an adjuster, to work with you. The adjuster will represent you in any discussions with third parties, other insurance companies, and any other people involved. They will investigate the circumstances and work for you to get the claim settled and your vehicle repaired. You will likely meet with your claims adjuster in person or have a discussion on the phone. If your car is at a garage to be repaired, the claims adjuster will contact the garage and review the estimate of repairs. Your claims adjuster may specify the garage that will repair your car. Sometimes insurance companies prefer certain garages because they may offer guarantees on work. In addition, if you need a rental vehicle while your vehicle is being repaired and you have the insurance endorsement for rental vehicles, your claims adjuster can make the arrangements. The claims professional will also review any potential personal injury claims and handle payments that need to be made as well as approve costs for repairs. Always provide the insurance claims person any information they require to make sure the claim moves quickly. The more information they have about the accident, the better they will be able to help you and avoid delays. The claims professional is there to answer any questions, including when your payment will be made and what to expect. Diminished Value Claim. A partial loss is when your vehicle retains some value after an accident. However, once your car is in an accident, aside from the normal expected repairs, you may suffer a greater financial loss and be eligible for additional compensation. Therefore, you may want to consider making a diminished value claim, which is affected by your specific situation and your state of residence. Total Loss Claim and Gap Insurance Coverage. If you are concerned about a total loss, which means the vehicle damage will exceed the vehicle value, you may want to ask your adjuster about the gap insurance part of your claim. Gap insurance is an amendment added to your policy which would have been purchased with your initial coverage. You will also want to know how the total loss is determined and the time frame for settling the claim. Understanding realistic timelines helps you manage expectations involving a claim and avoid frustration. Cost of Car Repair and Claim Payment. Once the adjuster has concluded their research, they should share the estimated cost to repair your vehicle. You'll also find out if there is any deductible you will need to pay and how the insurance claim will proceed. The estimate would normally outline the work to be done, as well as if the insurance company will use aftermarket or generic parts. Once you and the adjuster agree, the work can begin. Note that if your insurance company does not approve repairs, you may not get paid. As part of your insurance contract, you need to work with the insurance company in allowing them to assess the damage and work on agreed settlements. Never accept, offer, or approve any repairs until your insurance company has had a chance to review it. When you want an insurance company to pay for damages, part of the agreement is that you hand over control of the situation to them. Do not make any commitments on their behalf and never make repairs before you are approved because these expenses may not be reimbursed. Coverage for a Car Accident or Claim. Claims can be paid from the comprehensive coverage, collision coverage or any of the minimum car insurance requirement sections, such as liability. Claims may also be paid from multiple sections of your policy, depending on the circumstances of your car crash. Your insurance company can provide coverage based on the provisions of your car insurance policy regarding who is responsible for the accident and the type of damage that occurred. Your insurance company is there to represent you and deliver on the promise in the contract to cover your damages. You should not need to coordinate all of the details. Your claims adjuster should leave you feeling taken care of and that they are on your side. Problems With a Claim. The insurance company is supposed to help you, and, as a consumer, you have the right to a fair and expedient claims settlement and customer service. But if you have problems communicating with your claims adjuster or don't understand something, speak to your insurance representative or agent. You could also inquire whether the insurance company has an ombudsman or claims service supervisor. Usually, issues can usually be resolved if you run into trouble during a claim and you speak up. If you feel like things are being neglected or are taking too long, contact your state commissioner's office to find out what you can do. Calling your state commissioner before you hire a lawyer may save you money and rectify any claim issues. You can even have them help you file a complaint with the insurance company. If you aren't happy with the service at the end of your claim, you might want to speak to an agent about changing insurance companies to one with high service ratings for claims.")
                .build();
    }

    /**
     * Sends the load to the ad unit picked by the current value of AdConfig.adMode, read fresh on
     * each call. "1" loads from the first unit and "2" from the second. Any other string starts no
     * load at all, so no ad ever becomes available. A null adMode throws NullPointerException,
     * because Java's switch on a String dereferences it.
     */
    private void loadAdForConfig() {
        switch (AdConfig.adMode) {
            case "1":
                loadFirstAd();
                break;

            case "2":
                loadSecondAd();
                break;
        }
    }

    /**
     * Subtracts loadTime from the current wall-clock time and compares the result strictly against
     * hours times 3,600,000 ms. With hours=4 the limit is 14,400,000 ms: an ad loaded 3 h 59 min
     * ago (14,340,000 ms) passes, and one loaded exactly 4 h ago fails. While loadTime is 0 the
     * difference equals the current epoch time, so the check fails. If the device clock is moved
     * back, the difference can go negative and the check passes.
     */
    private boolean isLoadedWithinHours(long hours) {
        long difTime = (new Date().getTime()) - loadTime;
        return difTime < (DateUtils.HOUR_IN_MILLIS * hours);
    }

    /**
     * Starts an asynchronous load from the first ad unit unless a fresh ad is already held. An ad
     * older than four hours does not stop the load, and it is replaced when the new one arrives.
     * Two calls made before either load completes both send requests, and whichever result arrives
     * last is the one kept.
     */
    public void loadFirstAd() {
        if (isAdAvailable()) return;

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is stored before its timestamp. Both writes happen together here,
                        // so isAdAvailable sees a matching pair once this callback has run.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // Failures are dropped, and no retry is scheduled. The next attempt comes only
                    // from a later showAdIfAvailable call or from a dismissal.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest request = buildAdRequest();
        // Requests a portrait app-open ad, using the application as the context.
        AppOpenAd.load(
                application, AdConfig.firstAdUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Same flow as loadFirstAd, but it requests from AdConfig.secondAdUnitId. The early return
     * means a fresh ad from either unit blocks this load.
     */
    public void loadSecondAd() {
        if (isAdAvailable()) return;

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Overwrites any ad already held, including one loaded from the first
                        // unit, and restarts the four-hour window from now.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // As with the first unit, a failed load leaves appOpenAd and loadTime
                    // unchanged.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        // Uses the same fixed-keyword request as the first unit, so the two units differ only in
        // their ids.
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, AdConfig.secondAdUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    // A loaded ad counts as usable for four hours.
    public boolean isAdAvailable() {
        // Both conditions are needed: appOpenAd alone does not show staleness, and loadTime alone
        // does not show that an ad exists. Both load methods return early when this is true, so it
        // also acts as the guard against reloading.
        return appOpenAd != null && isLoadedWithinHours(4);
    }

    /**
     * Tracking begins at start rather than creation, so an activity that is created but never
     * started is not used for showing.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Updating on start as well as on resume keeps currentActivity on the activity most recently
     * brought forward, even before it resumes.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    /**
     * Whichever activity resumed last wins. With several activities, this is the one in front.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    /**
     * Pausing leaves currentActivity unchanged, so it still points at the activity that just
     * paused.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    /**
     * Stopping does not clear the reference either, so while the app is in the background it still
     * holds the last activity.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * Saved state plays no part in tracking the activity or showing the ad.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    /**
     * The identity check means destroying an older activity in the back stack leaves the current
     * one in place. Only destroying the tracked activity itself clears it.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Because this is the process ON_START, it runs when the app returns from the background or
     * launches, not when moving between activities inside the app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The ad is attempted before the log line, so the log appears after the show or load has
        // been started.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Takes one of two paths. If nothing is on screen and a fresh ad is held, it attaches the
     * full-screen callback and shows the ad. Otherwise it logs and asks for a new load. Example:
     * showingAd is false and the ad was loaded 5 h ago, so isAdAvailable is false and a load
     * starts that will replace it. Example: an ad is already on screen and still fresh, so the
     * load call returns at once because isAdAvailable is true.
     */
    public void showAdIfAvailable() {
        if (!showingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The order of these steps matters. Clearing appOpenAd first makes
                            // isAdAvailable false, so the load started below is not cut short by
                            // the early return. Resetting the flag lets the next ON_START show the
                            // next ad.
                            appOpenAd = null;
                            showingAd = false;
                            // Preloads the next ad as soon as this one closes, so one may be ready
                            // by the next foreground start.
                            loadAdForConfig();
                        }

                        // A failure to show leaves both appOpenAd and showingAd as they were. The
                        // next ON_START within the four-hour window tries to show the same ad
                        // again.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set on the SDK's confirmation rather than when show is called, so
                            // the flag is true only once the ad is actually on screen.
                            showingAd = true;
                        }
                    };
            // The callback is attached before show so that every event from this display reaches
            // it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows over the last tracked activity. It depends on the lifecycle callbacks above
            // having run at least once since the process started.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A fresh ad blocks the load through the early return in the load methods. When the ad
            // is missing or stale, a load starts.
            loadAdForConfig();
        }
    }
}
