/*
 * Opens the topic icons in the feed's head and checks what each shows. The icon at row 2 lists one
 * topic's articles and leaves out articles from other topics. The icon at row 0 lists questions,
 * and a question opens its answer page, which is collected through the page's bridge. The icon
 * list sits inside the head row, so the head must be laid out before an icon can be tapped.
 */
package com.syvonix.yanheng.somurgic.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.find.FindEnterActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.find.NavigationActivity;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs.AnswerWebviewActivity;

import org.junit.Test;

import java.util.List;

import stubserver.MineRoutes;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The topic icons of the feed's head: a topic's articles, a topic's questions and an answer page. */
public class TopicListTest extends HomeTestBase {

    @Test
    public void topicIconsOpenTheirArticlesAndQuestions() throws Exception {
        Store.Member member = member("13955550021");
        Activity main = feed();
        // The icons are a list inside the head row, so the head is laid out first and the icon
        // list is read from it.
        RecyclerView icons = row((RecyclerView) main.findViewById(R.id.fragment_find_article_rv), 0).findViewById(R.id.FAQ_head_rv);

        tap(row(icons, 2));
        Activity articles = next(main);
        assertEquals(FindEnterActivity.class, articles.getClass());
        waitFor(() -> visibleTexts(articles).contains("咖啡因代谢快慢看基因"));
        List<String> texts = visibleTexts(articles);
        assertTrue(texts.toString(), texts.contains("营养专题") && texts.contains("乳糖不耐受的遗传密码"));
        // The sleep article belongs to another topic, so it must not appear in this list.
        assertFalse(texts.toString(), texts.contains("基因如何影响你的睡眠"));

        tap(row(icons, 0));
        Activity questions = next(main);
        assertEquals(NavigationActivity.class, questions.getClass());
        waitFor(() -> visibleTexts(questions).contains("基因检测需要空腹吗？"));
        texts = visibleTexts(questions);
        // Only questions of the chosen topic are shown, so "报告多久能出来？" is absent.
        assertTrue(texts.toString(), texts.contains("唾液采样要注意什么？") && !texts.contains("报告多久能出来？"));

        tap(questions, R.id.main_view_item_find_faqs);
        Activity answer = next(questions);
        assertEquals(AnswerWebviewActivity.class, answer.getClass());
        // The answer page loads the question and answer ids with APP_share=true.
        assertEquals("https://app.example/mobile/app/answerDetail.html?question_id=q1&answer_id=a1&APP_share=true",
                loadedUrl(answer, R.id.activity_webview_activity_answer));

        // the answer page reports its answer, then the member collects it
        ((AnswerWebviewActivity.Js2Android) bridge(answer, R.id.activity_webview_activity_answer)).collectState("a1", "0");
        elapse(300);
        tap(answer, R.id.tv_start);
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(MineRoutes.of(server).isCollected(member.member_id, "a1"));
    }
}
