/*
 * Plain data holder for one proposal's detail header: category, dates, text, status, author,
 * images, address and share flag. Each getter returns its field and each setter assigns it
 * directly, with no checks, copying or conversion. Until a setter runs, object fields stay null,
 * int fields stay 0 and canShare stays false.
 */
package info.raldevex.ko.presentation.main.proposals.detail.raw_items;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.rest.LocationRest;

import java.util.Date;
import java.util.List;

public class RawHolderMain {

    /**
     * Уникальный код категории
     */
    private int categoryId;

    /**
     * Название категории
     */
    private String categoryType;

    /**
     * Дата публикации предложения
     */
    private Date datePublish;

    /**
     * Дата обновления
     */
    private Date dateUpdate;

    /**
     * Has no comment of its own and no default, so getText returns null until setText is called.
     */
    private String text;

    /**
     * Статус закрыто/открыто
     */
    private int proposalStatusId;

    /**
     * Статус ТЕКСТ
     */
    private String proposalStatusText;

    /**
     * Статус
     */
    private String proposalType;

    /**
     * Имя абонента
     */
    private String abonName;

    /**
     * Ссылка на аватарку абонента
     */
    private String abonImage;

    /**
     * Изображения предложения
     */
    private List<Attachment> proposalImage;


    /**
     * Адрес
     */
    private LocationRest address;



    /**
     * Может ли текущий пользователь видеть поделиться
     */
    private boolean canShare;

    public String getCategoryType() {
        return categoryType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Stays 0 until set; nothing here checks that the id matches categoryType.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public Date getDatePublish() {
        return datePublish;
    }

    /**
     * The Date reference is kept as given, so changing that Date object later also changes what
     * getDatePublish returns.
     */
    public void setDatePublish(Date datePublish) {
        this.datePublish = datePublish;
    }

    public Date getDateUpdate() {
        return dateUpdate;
    }

    public void setDateUpdate(Date dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    /**
     * Stored as given; this class attaches no meaning to particular values and does not keep it in
     * step with proposalStatusText.
     */
    public int getProposalStatusId() {
        return proposalStatusId;
    }

    public void setProposalStatusId(int proposalStatusId) {
        this.proposalStatusId = proposalStatusId;
    }

    public String getProposalType() {
        return proposalType;
    }

    public void setProposalType(String proposalType) {
        this.proposalType = proposalType;
    }

    public String getProposalStatusText() {
        return proposalStatusText;
    }

    public void setProposalStatusText(String proposalStatusText) {
        this.proposalStatusText = proposalStatusText;
    }

    public String getAbonName() {
        return abonName;
    }

    public void setAbonName(String abonName) {
        this.abonName = abonName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAbonImage() {
        return abonImage;
    }

    public void setAbonImage(String abonImage) {
        this.abonImage = abonImage;
    }

    public List<Attachment> getProposalImage() {
        return proposalImage;
    }

    /**
     * Keeps the caller's list reference, so items added to or removed from that list later show
     * through getProposalImage; null is accepted.
     */
    public void setProposalImage(List<Attachment> proposalImage) {
        this.proposalImage = proposalImage;
    }

    public LocationRest getAddress() {
        return address;
    }

    /**
     * Stored as given and may be null; nothing is derived from it here.
     */
    public void setAddress(LocationRest address) {
        this.address = address;
    }

    /**
     * False unless setCanShare(true) has been called.
     */
    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }
}
