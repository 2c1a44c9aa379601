/*
 * Holds this app's one configuration: the feed list and a NewsAppConfig built around this object.
 * Other classes reach both through the static instance. MainActivity returns the provider as its
 * config, and NewsService and NewsAlarmBroadcastReceiver install it in AppConfig. NewsAppConfig
 * and NewsService both return this same sources array. The array has 39 entries: 22 pass the
 * shared tags array and 17 pass null.
 */
package com.talladex.nba.atlanta.hawks.news;

import com.talladex.core.news.activity.ConfigSource;
import com.talladex.core.news.adapter.NewsSource;

/**
 * Only the private constructor creates objects, so instance is the single object and its provider
 * the single ConfigSource handed out here.
 */
public class NewsSources {

    /**
     * Static fields are set in the order written, so this object is made while tags and sources
     * are still null. That does no harm only because neither this constructor nor NewsAppConfig's
     * reads them. NewsAppConfig.getSources reads NewsSources.sources at call time, after class
     * setup has finished. Moving a read of either array into a constructor would see null.
     */
    public static final NewsSources instance = new NewsSources();

    /**
     * A single array object is passed to every entry that takes tags, so changing its contents
     * would affect all of those entries at once.
     */
    private static final String[] tags = new String[]{"hawks", "atlanta"};

    /**
     * Each entry takes a feed URL, a name string resource, tags or null, a date pattern and a
     * preference key resource. The date patterns differ by feed. Most use "EEE, dd MMM yyyy
     * HH:mm:ss", while others use "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy HH:mm:ss" or "MMM dd,
     * yyyy HH:mm". None of them has a time-zone field. Two pairs of entries share a key resource:
     * the pair using sp_source_espn_key and the pair using sp_source_sportsnaut_key. Keep this in
     * mind when adding entries or renaming keys. Array order is the order getSources returns.
     */
    public static final NewsSource[] sources = {
                    new NewsSource("http://www.nba.com/hawks/rss.xml", R.string.sp_source_nba_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_nba_key),
                    new NewsSource("http://www.peachtreehoops.com/rss/current.xml", R.string.sp_source_peachtreehoops_name, null, "yyyy-MM-dd'T'HH:mm:ss", R.string.sp_source_peachtreehoops_key),
                    new NewsSource("http://soaringdownsouth.com/feed/", R.string.sp_source_soaringdownsouth_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_soaringdownsouth_key),
                    new NewsSource("http://hawkshoop.com/feed/", R.string.sp_source_hawkshoop_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_hawkshoop_key),
                    new NewsSource("http://www.ajc.com/list/rss/sports/basketball/hawks-news/aGK7/", R.string.sp_source_ajc_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_ajc_key),
                    new NewsSource("http://hoopshabit.com/feed/", R.string.sp_source_hoopshabit_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_hoopshabit_key),
                    new NewsSource("http://fansided.com/tag/atlanta-hawks/feed/", R.string.sp_source_fansided_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_fansided_key),
                    new NewsSource("http://basketball.realgm.com/rss/wiretap/26/1.xml", R.string.sp_source_realGM_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_realGM_key),
                    new NewsSource("http://search.espn.go.com/rss/atlanta-hawks", R.string.sp_source_espn2_name, null, "MMMM dd, yyyy HH:mm:ss", R.string.sp_source_espn_key),
                    new NewsSource("http://espn.go.com/espn/rss/nba/news", R.string.sp_source_espn_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_espn_key),
                    new NewsSource("http://www.hoopsrumors.com/atlanta-hawks/feed", R.string.sp_source_hoopsrumors_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_hoopsrumors_key),
                    new NewsSource("http://www.cbssports.com/partners/feeds/rss/nba_news", R.string.sp_source_cbssports_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_cbssports_key),
                    new NewsSource("http://api.foxsports.com/feedout/syndicatedContent?categoryId=71075", R.string.sp_source_foxsports_name, null, "MMM dd, yyyy HH:mm", R.string.sp_source_foxsports_key),
                    new NewsSource("http://www.sportsnet.ca/basketball/nba/feed/", R.string.sp_source_sportsnet_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_sportsnet_key),
                    new NewsSource("http://www.si.com/rss/si_nba.rss", R.string.sp_source_sportsillustrated_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_sportsillustrated_key),
                    new NewsSource("http://www.si.com/rss/si_video.rss", R.string.sp_source_sportsillustratedvideos_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_sportsillustratedvideos_key),
                    new NewsSource("http://www.todaysfastbreak.com/nba-east/atlanta-hawks/feed/", R.string.sp_source_todaysfastbreak_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_todaysfastbreak_key),
                    new NewsSource("http://nba.nbcsports.com/feed/", R.string.sp_source_probasketballtalk_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_probasketballtalk_key),
                    new NewsSource("http://bleacherreport.com/articles/feed?tag_id=19", R.string.sp_source_bleacherreport_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_bleacherreport_key),
                    new NewsSource("http://larrybrownsports.com/category/basketball/feed", R.string.sp_source_larrybrownsports_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_larrybrownsports_key),
                    new NewsSource("http://isportsweb.com/news/nba/atlanta-hawks/feed/", R.string.sp_source_isportsweb_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_isportsweb_key),
                    new NewsSource("http://rsenreport.com/category/nba/feed/", R.string.sp_source_rsen_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_rsen_key),
                    new NewsSource("https://sports.yahoo.com/nba/blog/ball_dont_lie/rss.xml", R.string.sp_source_yahooballdontlie_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_yahooballdontlie_key),
                    new NewsSource("http://friendlybounce.com/tag/atlanta-hawks/feed/", R.string.sp_source_thefriendlybounce_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thefriendlybounce_key),
                    new NewsSource("http://www.ngngsports.com/category/nba/feed", R.string.sp_source_nogutsnoglory_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_nogutsnoglory_key),
                    new NewsSource("http://sportsnaut.com/category/nba/feed/", R.string.sp_source_sportsnaut_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_sportsnaut_key),
                    new NewsSource("http://sportsnaut.com/feed/", R.string.sp_source_sportsnaut2_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_sportsnaut_key),
                    new NewsSource("http://feeds.thescore.com/nba.rss", R.string.sp_source_thescore_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thescore_key),
                    new NewsSource("http://thecomeback.com/crossoverchronicles/feed", R.string.sp_source_crossoverchronicles_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_crossoverchronicles_key),
                    new NewsSource("http://thecomeback.com/blog/category/nba/feed", R.string.sp_source_thecomeback_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thecomeback_key),
                    new NewsSource("http://thelotterymafia.com/feed", R.string.sp_source_thelotterymafia_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thelotterymafia_key),
                    new NewsSource("http://hoopeduponline.com/category/atlanta-hawks/feed/", R.string.sp_source_hoopedup_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_hoopedup_key),
                    new NewsSource("http://ftw.usatoday.com/category/nba/feed", R.string.sp_source_forthewin_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_forthewin_key),
                    new NewsSource("http://www.thatnbalotterypick.com/tag/atlanta-hawks/feed/", R.string.sp_source_nbalotterypick_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_nbalotterypick_key),
                    new NewsSource("http://www.rantsports.com/nba/teams/atlanta-hawks/feed/", R.string.sp_source_rantsports_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_rantsports_key),
                    new NewsSource("http://www.basketballinsiders.com/tag/atlanta-hawks/feed/", R.string.sp_source_basketballinsiders_name, null, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_basketballinsiders_key),
                    new NewsSource("http://rss.nytimes.com/services/xml/rss/nyt/ProBasketball.xml", R.string.sp_source_thenewyorktimes_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thenewyorktimes_key),
                    new NewsSource("http://gamedayr.com/category/sports/nba/feed/", R.string.sp_source_gamedayr_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_gamedayr_key),
                    new NewsSource("http://thesportsdaily.com/category/nba/feed/", R.string.sp_source_thesportsdaily_name, tags, "EEE, dd MMM yyyy HH:mm:ss", R.string.sp_source_thesportsdaily_key)
    };

    /**
     * Runs during class initialization, from the instance field's initializer.
     */
    private NewsSources() {
        // NewsAppConfig keeps this object as its config field; the provider is made once and
        // reused for the life of the class.
        this.provider = new NewsAppConfig(this);
    }

    /**
     * Declared below the constructor but set there; it has no initializer of its own, so nothing
     * overwrites that value.
     */
    private ConfigSource provider;

    /**
     * Never null once instance exists, since the constructor always assigns the provider.
     */
    final public ConfigSource getProvider() {
        return provider;
    }
}
