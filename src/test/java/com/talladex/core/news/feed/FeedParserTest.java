/*
 * Checks FeedParser by running XML strings through a JDK SAX reader with the parser as content
 * handler, then reading its accumulated items. The second constructor argument acts as a cutoff
 * time, the third as an optional keyword list, and the fourth as the pubDate pattern. The tests
 * cover RSS and Atom mapping, markup stripping, unparsable dates, the cutoff, a fixed fifteen-day
 * limit and whole-word keyword matching.
 */
package com.talladex.core.news.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talladex.core.news.adapter.NewsItem;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Drives FeedParser as FeedUpdateTask does: a SAX reader with the parser as its content handler.
 */
public class FeedParserTest {

    private static final String RSS_DATE = "EEE, dd MMM yyyy HH:mm:ss";
    private static final long HOUR = 3600000L;
    /**
     * Truncated to whole seconds because RSS_DATE keeps no milliseconds, so a formatted and
     * reparsed time can equal NOW - HOUR exactly. For example, 1700000000123 becomes
     * 1700000000000.
     */
    private static final long NOW = System.currentTimeMillis() / 1000 * 1000;

    /**
     * Locale.US keeps day and month names English whatever the default locale. The pattern has no
     * zone, so the exact time assertions need the parser to read it in the same default zone.
     */
    private static String date(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /**
     * Concatenates without escaping, so callers pass markup already escaped as entities, which the
     * XML reader then decodes back into tags.
     */
    private static String rssItem(String title, String description, String link, String pubDate, String category) {
        return "<item><title>" + title + "</title><link>" + link + "</link><description>" + description
                + "</description><pubDate>" + pubDate + "</pubDate><category>" + category + "</category></item>";
    }

    /**
     * Each FeedParser keeps its own list, and it is read only after the whole document has been
     * parsed.
     */
    private static List<NewsItem> parse(FeedParser feedParser, String xml) throws Exception {
        XMLReader xmlreader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        xmlreader.setContentHandler(feedParser);
        xmlreader.parse(new InputSource(new StringReader(xml)));
        return feedParser.getItems();
    }

    @Test
    public void rssKeepsNewItemsUntilAnOldOneAndDropsUnparsableDates() throws Exception {
        // The item order drives the expectations. Padded whitespace around the first pubDate must
        // be tolerated, the "yesterday" date is skipped without ending the parse, and the 48-hour
        // item is past the 24-hour cutoff and stops parsing, so the later one-hour item is lost.
        String rss = "<?xml version=\"1.0\"?><rss><channel><title>Channel</title>"
                + rssItem("First &lt;b&gt;win&lt;/b&gt;", "&lt;p&gt;Great game.&lt;/p&gt; Read More", "http://feed.test/1",
                        "  " + date(RSS_DATE, NOW - HOUR) + "  ", "")
                + rssItem("Broken date", "text", "http://feed.test/bad", "yesterday", "")
                + rssItem("Second", "More text", "http://feed.test/2", date(RSS_DATE, NOW - 2 * HOUR), "")
                + rssItem("Already stored", "old", "http://feed.test/3", date(RSS_DATE, NOW - 48 * HOUR), "")
                + rssItem("Newer after old", "lost", "http://feed.test/4", date(RSS_DATE, NOW - HOUR), "")
                + "</channel></rss>";

        List<NewsItem> items = parse(new FeedParser("Source", NOW - 24 * HOUR, null, RSS_DATE), rss);

        assertEquals(2, items.size());
        NewsItem first = items.get(0);
        // The decoded <b> tags are stripped from the title, and the trailing " Read More" is
        // removed from the description.
        assertEquals("First win", first.getTitle());
        assertEquals("Great game.", first.getDescription());
        assertEquals("http://feed.test/1", first.getUrl());
        assertEquals("Source", first.getSource());
        assertEquals(NOW - HOUR, first.getTime());
        assertEquals("Second", items.get(1).getTitle());
    }

    @Test
    public void itemsOlderThanFifteenDaysStopTheParse() throws Exception {
        String rss = "<rss><channel>"
                + rssItem("Sixteen days", "old", "http://feed.test/1", date(RSS_DATE, NOW - 16 * 24 * HOUR), "")
                + rssItem("Fresh", "new", "http://feed.test/2", date(RSS_DATE, NOW - HOUR), "")
                + "</channel></rss>";

        // The cutoff here is 0, yet the sixteen-day item still ends the parse before the fresh
        // item, so the age limit applies independently of the cutoff.
        assertTrue(parse(new FeedParser("Source", 0, null, RSS_DATE), rss).isEmpty());
    }

    @Test
    public void atomEntriesUseIdContentAndPublished() throws Exception {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        // The link href is ignored; the id becomes the URL, and the html content loses its div
        // tags.
        String atom = "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Feed</title>"
                + "<entry><title>Atom title</title><link href=\"http://ignored\"/><id>http://feed.test/atom/1</id>"
                + "<content type=\"html\">&lt;div&gt;Atom body&lt;/div&gt;</content>"
                + "<published>" + date(pattern, NOW - 3 * HOUR) + "</published></entry></feed>";

        List<NewsItem> items = parse(new FeedParser("Atom", 0, null, pattern), atom);

        assertEquals(1, items.size());
        assertEquals("Atom title", items.get(0).getTitle());
        assertEquals("Atom body", items.get(0).getDescription());
        assertEquals("http://feed.test/atom/1", items.get(0).getUrl());
        assertEquals(NOW - 3 * HOUR, items.get(0).getTime());
    }

    @Test
    public void keywordFilterMatchesWholeWordsInTitleDescriptionOrCategory() throws Exception {
        String when = date(RSS_DATE, NOW - HOUR);
        // Keywords match case-insensitively as whole words. "Hawks" passes in the title and
        // "Atlanta" passes through the category. "Blackhawks" fails because the word continues,
        // and "Lakers" matches nothing. Kept items stay in feed order.
        String rss = "<rss><channel>"
                + rssItem("Hawks beat the Bulls", "", "http://feed.test/1", when, "")
                + rssItem("Blackhawks hockey", "The blackhawks won", "http://feed.test/2", when, "")
                + rssItem("Trade talk", "League news", "http://feed.test/3", when, "Atlanta")
                + rssItem("Lakers", "nothing here", "http://feed.test/4", when, "NBA")
                + "</channel></rss>";

        List<NewsItem> items = parse(new FeedParser("League", 0, new String[]{"hawks", "atlanta"}, RSS_DATE), rss);

        assertEquals(2, items.size());
        assertEquals("Hawks beat the Bulls", items.get(0).getTitle());
        assertEquals("Trade talk", items.get(1).getTitle());
    }
}
