/*
 * Covers the work-book knowledge base in two ways. The first path goes from category list to a
 * category's article list with type tabs, then to an article. The second is a search mode that
 * hides the category list and shows matching articles under their category, with a no-data image
 * when nothing matches. Clearing the search text alone brings the category list back.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WorkBookDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WorkBookListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WorkDutyListActivity;

import org.junit.Test;

public class KnowledgeBaseTest extends RecordsTestCase {

    @Test
    public void gridMemberReadsAnArticleOfOneTypeOfACategory() throws Exception {
        Activity home = logIn(GRID);
        Activity book = click(home.findViewById(R.id.mine_work_book));
        assertEquals(WorkBookListActivity.class, book.getClass());
        assertTrue(texts().toString(), texts().contains("网格员职责"));
        assertTrue(texts().toString(), texts().contains("业务知识"));

        // The first category row opens the duty list, which reuses the id rv_list for its
        // articles.
        Activity duties = touchRow((RecyclerView) book.findViewById(R.id.rv_list), 0, false);
        assertEquals(WorkDutyListActivity.class, duties.getClass());
        RecyclerView articles = duties.findViewById(R.id.rv_list);
        assertEquals(2, articles.getAdapter().getItemCount());
        clickText("信息报送");
        // The "信息报送" type tab narrows the two articles to one.
        assertEquals(1, articles.getAdapter().getItemCount());
        Activity article = touchRow(articles, 0, false);
        assertEquals(WorkBookDetailsActivity.class, article.getClass());
        assertTrue(texts().toString(), texts().contains("信息报送时限要求"));
    }

    @Test
    public void searchShowsMatchingArticlesByCategory() throws Exception {
        Activity home = logIn(GRID);
        Activity book = click(home.findViewById(R.id.mine_work_book));
        type(book, R.id.edt_content, "调解");
        click(book.findViewById(R.id.img_search));
        // A search hides the category list and shows the results in its place.
        assertEquals(View.GONE, book.findViewById(R.id.rv_list).getVisibility());
        assertTrue(texts().toString(), texts().contains("业务知识"));
        assertTrue(texts().toString(), texts().contains("矛盾纠纷调解流程"));
        // Choosing a result opens the same detail screen the category path uses.
        Activity article = choose("矛盾纠纷调解流程");
        assertEquals(WorkBookDetailsActivity.class, article.getClass());
        assertTrue(texts().toString(), texts().contains("矛盾纠纷调解流程"));
        article.finish();
        backTo(book);

        type(book, R.id.edt_content, "没有这个词");
        click(book.findViewById(R.id.img_search));
        // A term with no match shows the no-data image.
        assertEquals(View.VISIBLE, book.findViewById(R.id.img_nodata).getVisibility());
        // Emptying the field, without tapping search again, restores the category list, so the
        // screen reacts to the text change itself.
        type(book, R.id.edt_content, "");
        assertEquals(View.VISIBLE, book.findViewById(R.id.rv_list).getVisibility());
    }
}
