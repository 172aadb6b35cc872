/*
 * A RecyclerView adapter that shows a mixed list of news posts and native ads as fixed-width
 * cards. Both kinds of item live in one untyped list. getItemViewType gives each entry ad type 2
 * or a post card type. onCreateViewHolder then either gets an ad holder from the injected
 * AdProvider or inflates a post card sized to cardWidth, and onBindViewHolder sends the item to
 * the ad provider or to bindPostHolder. Each post bind first resets the recycled holder, then
 * shows only the fields that post has.
 */
package com.nordetra.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import services.AdProvider;
import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.core.ShareMessages;
import holders.PostViewHolder;
import app.repository.ConfiguracionRepository;
import app.repository.IdiomaRepository;

import ads.NativeAdModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Idioma;
import com.nordetra.domain.Post;
import com.nordetra.ui.activities.VistaWebActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BreakingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Turns on post images, the video player and the author avatar; setShowMedia changes it and
	 * rebinds every row.
	 */
	public boolean showMedia;
	/**
	 * Pixel width put on each post card when its holder is created, and passed to the ad provider
	 * for ad holders.
	 */
	public int cardWidth;
	/**
	 * Holds Post and NativeAdModel objects in display order; an adapter position is an index into
	 * this list.
	 */
	public final List items;
	/**
	 * Language record looked up once at construction; share buttons use its generic share text.
	 */
	public final Idioma language;
	@Inject public AdProvider specialViewFactory;
	@Inject public IdiomaRepository idiomaRepository;
	@Inject public ConfiguracionRepository configuracionRepository;
	@Inject public IntentFactory intentFactory;

	public BreakingNewsAdapter(boolean showMedia, int cardWidth) {
		// Injection must run first, because idiomaRepository, read just below, is only filled in
		// by this call.
		DiariosApplication.getInstance().getAppComponent().inject(this);
		this.cardWidth = cardWidth;
		this.items = new ArrayList();
		language = idiomaRepository.findFirstByIdioma(
				LanguageUtils.findMatchingLanguage(idiomaRepository)
		);
		this.showMedia = showMedia;
		// Stable ids come from getItemId, which uses each item's hashCode.
		super.setHasStableIds(true);
	}

	public void appendItems(List data) {
		// The insert range starts at the old size: with 10 items and 5 appended, positions 10 to
		// 14 are reported as inserted.
		int positionStart = items.size();
		items.addAll(data);
		notifyItemRangeInserted(positionStart, data.size());
	}

	public final void bindPostHolder(final PostViewHolder holder, int position) {
		final Post post = (Post) items.get(position);
		// Holders are recycled, so clearing first stops a previous post's text, images or
		// listeners from showing on this one.
		resetPostHolder(holder);

		// One shared listener opens the post link from the title, description, message and image.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override public void onClick(View v) {
				VistaWebActivity.openUrl(holder.itemView.getContext(), post.getLink());
			}
		};

		if (post.getTitle() != null && !post.getTitle().trim().equals("")) {
			holder.title.setText(post.getTitle());
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setOnClickListener(listener);
		}
		if (post.getDescription() != null && !post.getDescription().trim().equals("")) {
			holder.description.setText(Html.fromHtml(post.getDescription()));
			holder.description.setVisibility(View.VISIBLE);
			holder.description.setOnClickListener(listener);
			// The message is shown under the description only if it is non-blank and does not
			// start with the trimmed description. For example, description "Storm hits" with
			// message "Storm hits coast" hides the message.
			if (post.getMessage() != null && !post.getMessage().trim().equals("")
					&& !post.getMessage().startsWith(post.getDescription().trim())) {
				holder.message.setText(Html.fromHtml(post.getMessage()));
				holder.message.setVisibility(View.VISIBLE);
				holder.message.setOnClickListener(listener);
			}
		} else if (post.getMessage() != null && !post.getMessage().trim().equals("")) {
			holder.description.setText(Html.fromHtml(post.getMessage()));
			holder.description.setVisibility(View.VISIBLE);
			holder.description.setOnClickListener(listener);
		}

		if (showMedia) {
			// The image view is shown only when the image URL is non-blank after trimming.
			if (!post.getImage_url().trim().equals("")) {
				holder.postImage.setVisibility(View.VISIBLE);

				Glide.with(holder.postImage.getContext())
						.load(post.getImage_url())
						.apply(new RequestOptions().placeholder(R.drawable.post_placeholder))
						.into(new DrawableImageViewTarget(holder.postImage) {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								holder.postImage.setImageDrawable(resource);
								holder.postImage.invalidate();
							}
						});

				holder.postImage.setOnClickListener(listener);
				holder.postImage.setOnLongClickListener(new View.OnLongClickListener() {
					@Override public boolean onLongClick(View v) {
						openImagePopup(v.getContext(), post);
						return true; // to prevent onClick from being called
					}
				});
			}

			// A video replaces the image: the image view is hidden, the player is shown, and the
			// post's image URL is loaded as the player's thumbnail.
			if (!post.getVideo_url().trim().equals("")) {
				holder.postImage.setVisibility(View.GONE);
				holder.videoPlayer.setVisibility(View.VISIBLE);
				holder.videoPlayer.setUp(post.getVideo_url(), 1, "");
				holder.videoPlayer.positionInList = position;

				Glide.with(holder.postImage.getContext())
						.load(post.getImage_url())
						.apply(new RequestOptions().placeholder(R.drawable.post_placeholder))
						.into(new DrawableImageViewTarget(holder.videoPlayer.thumbImageView) {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								holder.videoPlayer.thumbImageView.setImageDrawable(resource);
								holder.videoPlayer.thumbImageView.invalidate();
							}
						});
			} else {
				// With no video, the player gets a new one-element data source array, dropping any
				// source set by an earlier bind of this holder.
				holder.videoPlayer.dataSourceObjects = new Object[1];
			}
		}

		// The author avatar loads circle-cropped, and tapping it opens the author's profile URL.
		if (showMedia && !post.getAuthor_image_url().trim().equals("")) {
			holder.authorImage.setVisibility(View.VISIBLE);
			Glide.with(holder.authorImage.getContext())
					.load(post.getAuthor_image_url())
					.apply(new RequestOptions().placeholder(R.drawable.circular_placeholder).circleCrop())
					.into(holder.authorImage);
			holder.authorImage.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					VistaWebActivity.openUrl(holder.authorImage.getContext(), post.getAuthor_profile_url());
				}
			});
		}
		if (post.getAuthor_name() != null && !post.getAuthor_name().trim().equals("")) {
			holder.authorName.setText(post.getAuthor_name());
			holder.authorName.setVisibility(View.VISIBLE);
		}

		// Dates of zero or less count as missing. Otherwise the time is shown relative to now at
		// minute resolution, so a post from five minutes ago reads as five minutes ago.
		if (post.getPublished_date() > 0) {
			long nowMillis = System.currentTimeMillis();
			CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
					post.getPublished_date(),
					nowMillis,
					DateUtils.MINUTE_IN_MILLIS,
					DateUtils.FORMAT_NO_NOON);
			holder.publishedDate.setText(relativeTime);
			holder.publishedDate.setVisibility(View.VISIBLE);
		}

		holder.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share text is the language's generic share string plus the post link; if the
				// factory returns no intent, nothing is started.
				String content = language.getVistaSitioCompartirGenerico();
				String mensaje = ShareMessages.buildShareMessage(
						content,
						post.getLink(),
						null,
						idiomaRepository,
						configuracionRepository
				);

				Intent intent = intentFactory.createShareIntent(
						holder.shareButton.getContext(),
						mensaje
				);

				if (intent != null) {
					holder.shareButton.getContext().startActivity(intent);
				}
			}
		});
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public int countItems() {
		return items.size();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// ads use view type 2, after the card types
		if (items.get(position) instanceof NativeAdModel) {
			return 2;
		}

		// Posts with a non-empty video URL get VIDEO (ordinal 1) and all others get GENERIC
		// (ordinal 0), so neither clashes with the ad type 2.
		if (!((Post) items.get(position)).getVideo_url().equals("")) {
			return CardViewTypes.VIDEO.ordinal();
		}

		return CardViewTypes.GENERIC.ordinal();
	}

	/**
	 * Skips ads and returns the first Post; it throws when there are no posts, which hasNoPosts
	 * can check first.
	 */
	public Post getFirstPost() {
		return (Post) getPosts().get(0);
	}

	/**
	 * Returns the last Post in list order, ignoring any ads after it; an empty post list makes the
	 * index -1 and throws.
	 */
	public Post getLastPost() {
		List<Post> posts = getPosts();
		return posts.get(posts.size() - 1);
	}

	/**
	 * Collects ads in list order into a new list, so later changes to items do not affect the
	 * returned list.
	 */
	public List getNativeAds() {
		List nativeAds = new ArrayList();
		for (Object obj : items) {
			if (obj instanceof NativeAdModel) {
				nativeAds.add((NativeAdModel) obj);
			}
		}
		return nativeAds;
	}

	/**
	 * Builds a new list of only the posts, in display order; getFirstPost, getLastPost and
	 * hasNoPosts all rely on it.
	 */
	public List getPosts() {
		List posts = new ArrayList();
		for (Object obj : items) {
			if (obj instanceof Post) {
				posts.add((Post) obj);
			}
		}
		return posts;
	}

	public boolean hasNoPosts() {
		return getPosts().isEmpty();
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, so items that are equal report the same id.
		return items.get(position).hashCode();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Any view type other than 2 is handled as a post.
		if (getItemViewType(position) != 2) {
			bindPostHolder(((PostViewHolder) holder), position);
		} else {
			specialViewFactory.bindAdViewHolder(
					(NativeAdModel) items.get(position),
					holder
			);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Post cards are inflated without attaching to the parent, and the inner card's width is
		// then set to cardWidth.
		if (viewType == 2) {
			return specialViewFactory.createAdViewHolder(parent, cardWidth);
		} else {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View view = inflater.inflate(R.layout.item_post, parent, false);
			View card = view.findViewById(R.id.breaking_news_card);
			ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
			layoutParams.width = cardWidth;
			card.setLayoutParams(layoutParams);
			return new PostViewHolder(view);
		}
	}

	/**
	 * New items go in at index 0 in their given order, and the range starting at 0 is reported as
	 * inserted.
	 */
	public void prependItems(List newItems) {
		items.addAll(0, newItems);
		notifyItemRangeInserted(0, newItems.size());
	}

	/**
	 * Clears any pending Glide request on the post image so a late load does not land on the
	 * reused row, then hides every optional view and removes its listener. After this,
	 * bindPostHolder only needs to turn on what the post has.
	 */
	public final void resetPostHolder(PostViewHolder holder) {
		Glide.with(holder.postImage.getContext()).clear(holder.postImage);
		holder.postImage.setImageResource(R.drawable.post_placeholder);
		holder.postImage.setVisibility(View.GONE);
		holder.postImage.setOnLongClickListener(null);
		holder.postImage.setOnClickListener(null);

		holder.message.setText(null);
		holder.message.setVisibility(View.GONE);

		holder.title.setText(null);
		holder.title.setOnClickListener(null);
		holder.title.setVisibility(View.GONE);

		holder.description.setText(null);
		holder.description.setVisibility(View.GONE);

		holder.authorImage.setImageDrawable(null);
		holder.authorImage.setVisibility(View.GONE);
		holder.authorImage.setOnClickListener(null);

		holder.authorName.setText(null);
		holder.authorName.setVisibility(View.GONE);

		holder.publishedDate.setText(null);
		holder.publishedDate.setVisibility(View.GONE);

		holder.shareButton.setOnClickListener(null);

		holder.videoPlayer.setOnClickListener(null);
		holder.videoPlayer.setVisibility(View.GONE);
		holder.itemView.setOnClickListener(null);
	}

	/**
	 * No change notification is sent here, unlike clearItems and the append and prepend methods.
	 */
	public void replaceItems(List data) {
		items.clear();
		items.addAll(data);
	}

	public void setCardWidth(int cardWidth) {
		this.cardWidth = cardWidth;
		notifyDataSetChanged();
	}

	public void setShowMedia(boolean showMedia) {
		this.showMedia = showMedia;
		notifyDataSetChanged();
	}

	/**
	 * The image loads only when the dialog is shown, so the popup's image view is already laid out
	 * and has a width to scale against.
	 */
	public final void openImagePopup(final Context context, final Post post) {
		final AlertDialog alertDialog = new MaterialAlertDialogBuilder(
				context,
				R.style.AlertDialogTheme
		).create();
		final View fullImageView = LayoutInflater.from(context).inflate(
				R.layout.image_popup,
				null
		);

		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override public void onShow(DialogInterface dialog) {
				final ImageView imageView = alertDialog.findViewById(R.id.fullscreenImage);
				Glide.with(context)
						.load(post.getImage_url())
						.apply(new RequestOptions().placeholder(R.drawable.post_placeholder))
						.into(new SimpleTarget<Drawable>() {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								float originalWidth = imageView.getWidth();
								// The height keeps the image's aspect ratio at the view's width: a
								// view 1000 wide with an 800 by 600 image gives a height of 750.
								float finalHeight = originalWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										Math.round(originalWidth),
										Math.round(finalHeight)
								);
								imageView.setLayoutParams(layoutParams);
								imageView.setImageDrawable(resource);
								imageView.invalidate();
							}
						});
			}
		});

		alertDialog.setView(fullImageView);
		// The dialog window is set to a translucent pixel format before it is shown.
		alertDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		alertDialog.show();
	}

	public enum CardViewTypes {
		GENERIC, VIDEO
	}
}
