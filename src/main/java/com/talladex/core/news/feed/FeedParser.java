/*
 * SAX handler that turns an RSS or Atom feed into NewsItem objects. startElement and endElement
 * track which child element is open through boolean flags, characters appends text to the matching
 * buffer, and each closing item or entry tag parses the date, applies the time limits and keyword
 * filter, stores the item and resets the buffers. Once an item fails a time limit, stopped is set
 * and every later element is ignored, so getItems returns only the items collected before it.
 */
package com.talladex.core.news.feed;

import com.talladex.core.news.adapter.NewsItem;
import com.talladex.core.news.schedule.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class FeedParser extends DefaultHandler {

    /**
     * Holds NewsItem objects in document order; getItems returns this same list.
     */
    private List items;
    private DateFormat dateFormat;
    private String[] keywords;
    private String sourceName;
    private long pubTime;
    /**
     * Items must be strictly newer than both this and recentLimit to be kept.
     */
    private long minTimestamp;
    private long recentLimit;
    /**
     * inItem is true between an item or entry start tag and its end tag; inEntry chooses the Atom
     * child names (id, content, published) over the RSS ones (link, description, pubDate,
     * category, tags).
     */
    private boolean inItem, inTitle, inDescription, inLink, inPubDate, inCategory, inTags;
    /**
     * Text builds up across characters calls, since SAX may split one element's text into several
     * chunks; resetBuffers replaces them after each item.
     */
    private StringBuffer title, description, pubDate, link, category, tags;
    private boolean stopped;
    private boolean inEntry = false;

    /**
     * Creates a new SAX parser that will use the specified time to ensure only
     * new posts are parsed.
     */
    public FeedParser(String src, long minTime, String[] filterKeywords, String dateFormatString) {
        items = new ArrayList();
        // A null filterKeywords turns filtering off, as matchesFilter shows.
        keywords = filterKeywords;
        sourceName = src;
        minTimestamp = minTime;
        stopped = false;
        // Locale.US lets English month and day names parse whatever the device locale is.
        dateFormat = new SimpleDateFormat(dateFormatString, Locale.US);
        dateFormat.setCalendar(new GregorianCalendar());
        // Fixed at construction to 1,296,000,000 ms (15 days) before then, the same window
        // CoreMainActivity.cleanupOldNews deletes by.
        recentLimit = System.currentTimeMillis() - 1296000000L;
        resetBuffers();
    }

    /**
     * Checks whether the given input string contains any occurrence of any of
     * the given words. Words match only if they're surrounded by
     * non-alphanumeric characters or if they are at the beginning/end of the
     * string.
     */
    private final boolean containsWord(String input, String[] words) {
        // Words are compared case-sensitively and the boundary test only knows a-z and 0-9.
        // Callers pass lowercased input, so keywords must be lowercase too. Example: "car" in
        // "scar car" is first found at index 1 and rejected because of the "s". The search then
        // resumes from index 2, and matches at index 5.
        try {
            for (String w : words) {
                String s = input;
                int from = 0;
                boolean endReached = false;
                while (true) {
                    int i = s.indexOf(w, from);
                    // endReached is checked after indexOf, so a rejected hit on the last character
                    // ends this word's search and the next word is tried.
                    if (i == -1 || endReached) {
                        break;
                    }
                    // an alphanumeric character right before or after means the match is only part of a word
                    if ((i != 0 && s.substring(i - 1, i).matches("[a-z0-9]"))
                            || (i + w.length() < s.length()
                            && s.substring(i + w.length(), i + w.length() + 1).matches("[a-z0-9]"))) {
                        if (i + 1 < s.length()) {
                            // Resuming one character past the hit lets overlapping
                            // occurrences still be found, each checked against its own
                            // preceding character.
                            from = i + 1;
                        } else {
                            endReached = true;
                        }
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {

        }
        // Reached when no keyword matched, or when an exception broke off the loop, even if a
        // later keyword would have matched.
        return false;
    }

    private final void resetBuffers() {
        title = new StringBuffer();
        description = new StringBuffer();
        link = new StringBuffer();
        pubDate = new StringBuffer();
        tags = new StringBuffer();
        category = new StringBuffer();
    }

    /**
     * No keywords means every item passes; otherwise one boundary match in the lowercased title,
     * description, category or tags is enough.
     */
    private final boolean matchesFilter() {
        return (keywords == null
                || (containsWord(title.toString().toLowerCase(), keywords)
                || containsWord(description.toString().toLowerCase(), keywords)
                || containsWord(category.toString().toLowerCase(), keywords)
                || containsWord(tags.toString().toLowerCase(), keywords)));
    }

    /**
     * Returns the parsed news items.
     */
    public final List getItems() {
        return items;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Only the first open flag in this order receives the text, so no chunk is ever written to
        // two buffers.
        if (inTitle) {
            title.append(new String(ch, start, length));
        } else if (inLink) {
            link.append(new String(ch, start, length));
        } else if (inDescription) {
            description.append(new String(ch, start, length));
        } else if (inPubDate) {
            pubDate.append(new String(ch, start, length));
        } else if (inTags) {
            tags.append(new String(ch, start, length));
        } else if (inCategory) {
            category.append(new String(ch, start, length));
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) {

        // Closing tags outside an item, or after stopping, change nothing.
        if (!stopped && inItem) {

            // Falls back to localName when qName is empty, which depends on how the parser is
            // configured.
            if (qName == null || qName.length() == 0) {
                qName = localName;
            }
            if ("item".equalsIgnoreCase(qName) || "entry".equalsIgnoreCase(qName)) {

                inItem = false;

                try {
                    // A date that fails to parse drops only this item and does not set stopped;
                    // the buffers are still reset below.
                    pubTime = dateFormat.parse(DateUtils.collapseSpaces(pubDate.toString())).getTime();
                    // Example: with minTimestamp at noon yesterday, an item from 11:00 yesterday
                    // sets stopped, and every element after it is ignored, newer items further
                    // down included.
                    if (pubTime > minTimestamp && pubTime > recentLimit) {
                        if (matchesFilter()) {
                            // Description is trimmed here; the title was already cleaned when its
                            // own tag closed.
                            items.add(new NewsItem(title.toString(), description.toString().trim(), sourceName, link.toString(), pubTime));
                        }
                    } else {
                        // we're encountering an item which is older than the oldest valid item
                        stopped = true;
                    }
                } catch (ParseException e) {
                    // Ignore unparsable items
                }
                // Runs for kept, filtered-out and unparsable items alike, so no text carries into
                // the next item.
                resetBuffers();

            } else if ("title".equalsIgnoreCase(qName)) {
                inTitle = false;
                // Title handling is shared by RSS and Atom; Jsoup's text() drops markup and
                // decodes entities, leaving plain text.
                String doc = title.toString();
                doc = Jsoup.parse(doc).text();
                title.replace(0, title.length(), doc);
            } else if (!inEntry) {
                if ("link".equalsIgnoreCase(qName)) {
                    inLink = false;
                } else if ("description".equalsIgnoreCase(qName)) {
                    inDescription = false;
                    String doc = description.toString();
                    doc = Jsoup.parse(doc).text();
                    // After markup is stripped, every "read more" in any letter case is removed;
                    // Atom content gets the same cleanup below.
                    description.replace(0, description.length(), doc.replaceAll("(?i)read more", ""));
                } else if ("pubDate".equalsIgnoreCase(qName)) {
                    inPubDate = false;
                } else if ("category".equalsIgnoreCase(qName)) {
                    inCategory = false;
                    // A space after each category keeps several from running together: "sports"
                    // and "news" become "sports news ", so the word-boundary test can match
                    // either.
                    category.append(" ");
                } else if ("tags".equalsIgnoreCase(qName)) {
                    inTags = false;
                }
            } else {
                // In an Atom entry the id text fills the link buffer and published fills pubDate.
                if ("id".equalsIgnoreCase(qName)) {
                    inLink = false;
                } else if ("content".equalsIgnoreCase(qName)) {
                    inDescription = false;
                    String doc = description.toString();
                    doc = Jsoup.parse(doc).text();

                    description.replace(0, description.length(), doc.replaceAll("(?i)read more", ""));
                } else if ("published".equalsIgnoreCase(qName)) {
                    inPubDate = false;
                }
            }
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

        // Same qName fallback as in endElement.
        if (qName == null || qName.length() == 0) {
            qName = localName;
        }
        if (!stopped) {
            if ("item".equalsIgnoreCase(qName)) {
                inItem = true;
                inEntry = false;
            } else if ("entry".equalsIgnoreCase(qName)) {
                inItem = true;
                inEntry = true;
            } else if (inItem) {
                // Child tags count only inside an item or entry, so a title or link outside any
                // item is not captured.
                if ("title".equalsIgnoreCase(qName)) {
                    inTitle = true;
                } else if (!inEntry) {
                    if ("link".equalsIgnoreCase(qName)) {
                        inLink = true;
                    } else if ("description".equalsIgnoreCase(qName)) {
                        inDescription = true;
                    } else if ("pubDate".equalsIgnoreCase(qName)) {
                        inPubDate = true;
                    } else if ("category".equalsIgnoreCase(qName)) {
                        inCategory = true;
                    } else if ("tags".equalsIgnoreCase(qName)) {
                        inTags = true;
                    }
                } else {
                    if ("id".equalsIgnoreCase(qName)) {
                        inLink = true;
                    } else if ("content".equalsIgnoreCase(qName)) {
                        inDescription = true;
                    } else if ("published".equalsIgnoreCase(qName)) {
                        inPubDate = true;
                    }
                }
            }
        }
    }
}
